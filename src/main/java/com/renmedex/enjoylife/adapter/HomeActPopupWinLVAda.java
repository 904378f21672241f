/*
 * Fills a popup list in which each row is a shop district title followed by a grid of its
 * sub-districts as clickable text cells. getView inflates a row once, sizes its FixGridLayout
 * cells and caches title and grid in a HoldView tag. On each bind it clears the grid and rebuilds
 * one TextView per sub-district. Clicking a cell stores both the chosen sub-district and its
 * parent district through SharedPreTool, closes the popup held in HomeAct2.headPW and confirms
 * with a toast.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.ShopDistrict;
import com.renmedex.enjoylife.tools.SharedPreTool;
import com.renmedex.enjoylife.tools.ShowMsgTool;
import com.renmedex.enjoylife.ui.FixGridLayout;
import com.renmedex.enjoylife.ui.HomeAct2;

import java.util.ArrayList;
import java.util.List;

public class HomeActPopupWinLVAda extends BaseAdapter {
	private ArrayList<ShopDistrict> dataList;
	private LayoutInflater inflater;
	public static final String TAG = "HomeActPopupWinLVAda";
	private Context mContext;



	public HomeActPopupWinLVAda(Context mContext,
			ArrayList<ShopDistrict> dataList) {
		this.mContext = mContext;
		this.dataList = dataList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.home_act_head_popup_win_list_view_item_layout,
					null);// 解析成界面
			HoldView mHoldView = new HoldView();
			mHoldView.titelTV = (TextView) convertView
					.findViewById(R.id.titelTV);
			FixGridLayout fixGridLayout = (FixGridLayout) convertView
					.findViewById(R.id.sub_TV);
			// Grid cells are 200 by 60, a little larger than the 190 by 50 text views added below,
			// which leaves a gap around each cell.
			fixGridLayout.setmCellHeight(60);
			fixGridLayout.setmCellWidth(200);
			mHoldView.fixGridLayout = fixGridLayout;

			convertView.setTag(mHoldView);// 设置到这里面去
		}

		HoldView mHoldView = (HoldView) convertView.getTag();
		final ShopDistrict sd = dataList.get(position);
		// A null entry skips binding, so the recycled row keeps whatever it showed before.
		if (null != sd) {
			mHoldView.titelTV.setText(sd.getName());
			List<ShopDistrict> sublist = sd.getSublist();
			// Clearing first is needed because recycled rows still hold the previous district's
			// cells; without it cells would pile up on every bind.
			mHoldView.fixGridLayout.removeAllViews();
			for (int i = 0; i < sublist.size(); i++) {
				final ShopDistrict sub = sublist.get(i);
				TextView subView = new TextView(mContext);
				// The tag carries the sub-district, so the listener reads it back from the clicked
				// view.
				subView.setTag(sub);// 绑定一个子商圈
				subView.setText(sub.getName());
				subView.setWidth(190);
				subView.setHeight(50);
				subView.setGravity(Gravity.CENTER);
				subView.setBackgroundColor(Color.WHITE);
				mHoldView.fixGridLayout.addView(subView);

				// 点击事件
				subView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShopDistrict district = (ShopDistrict) v.getTag();
						// The sub-district is saved first, then its parent district captured as
						// sd, both by name and id, before the popup is dismissed.
						SharedPreTool.saveShopSubDistrictInfo(mContext,
								district.getName(), district.getId());
						SharedPreTool.saveShopDistrictInfo(mContext,
								sd.getName(), sd.getId());
						HomeAct2.headPW.dismiss();
						ShowMsgTool.toast(mContext, "您已成功选择商圈:"
								+ district.getName());
					}

				});
			}
		}

		return convertView;
	}

	public static class HoldView {
		public TextView titelTV;
		public FixGridLayout fixGridLayout;
	}

}
