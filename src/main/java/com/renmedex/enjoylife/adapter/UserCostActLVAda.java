/*
 * Feeds a ListView with one row per UserCost, showing its month, order count and total cost.
 * getCount sizes the list from dataList. getView inflates user_cost_item only when no recycled row
 * is offered, and keeps its three TextViews in a HoldView tag so that reused rows skip
 * findViewById.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.UserCost;

import java.util.ArrayList;

/**
 * 
 * @说明 用户消费记录界面 ListVew适配器
 */
public class UserCostActLVAda extends BaseAdapter {

	public static final String TAG = "UserCostActLVAda";

	private Context mContext;
	private Resources mResources;
	private ArrayList<UserCost> dataList;

	private LayoutInflater inflater;
	private HoldView mHoldView;

	public UserCostActLVAda(Context context, ArrayList<UserCost> dataList) {
		this.mContext = context;
		this.mResources = context.getResources();
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		if (dataList == null || dataList.size() == 0) {
			return 0;
		} else {
			return dataList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_cost_item, null);
			mHoldView = new HoldView();
			mHoldView.costmonth = (TextView) convertView
					.findViewById(R.id.costmonth);
			mHoldView.costcount = (TextView) convertView
					.findViewById(R.id.costcount);
			mHoldView.costprice = (TextView) convertView
					.findViewById(R.id.costprice);
			convertView.setTag(mHoldView);

		}

		// The holder is read from the tag on both paths, so a fresh row and a recycled row are
		// filled the same way.
		mHoldView = (HoldView) convertView.getTag();

		UserCost mUserCost = dataList.get(position);

		// For month 3, count 5 and cost 120, the row reads 3月, 累积5个订单 and 总额:￥120.
		mHoldView.costmonth.setText(mUserCost.getMonth() + "月");
		mHoldView.costcount.setText("累积" + mUserCost.getCount() + "个订单");
		mHoldView.costprice.setText("总额:￥" + mUserCost.getCost());

		return convertView;
	}

	public static class HoldView {
		public TextView costmonth;
		public TextView costcount;
		public TextView costprice;
	}

}
