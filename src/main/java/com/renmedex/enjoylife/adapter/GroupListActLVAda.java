/*
 * Binds a list of OrderListItem records to group-purchase rows, each showing a picture, a buyer
 * count, an end time and a price. getView inflates a row once, caches its views in a HoldView
 * stored as the row's tag, and on every call rebinds that holder from the item at the given
 * position. The picture path is read from the item's pay-way field and loaded through
 * MyImageLoader. The create time is parsed with sdf and shown again with format; both formatters
 * are per-instance fields, set up before the constructor body runs even though they are declared
 * last.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.OrderListItem;
import com.renmedex.enjoylife.tools.MyImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupListActLVAda extends BaseAdapter {
	private ArrayList<OrderListItem> dataList;
	private LayoutInflater inflater;
	/**
	 * Holds only the holder of the most recently bound row; getView reloads it from the row tag on
	 * every call, so it is never read stale.
	 */
	private HoldView mHoldView;
	public static final String TAG = "GroupListActLVAda";
	private Context mContext;
	private Resources mResources;
	private MyImageLoader mImageLoader;
	

	public GroupListActLVAda(Context mContext,
			ArrayList<OrderListItem> dataList) {
		this.mContext = mContext;
		mResources = mContext.getResources();
		this.dataList = dataList;
		inflater = LayoutInflater.from(mContext);
		mImageLoader = new MyImageLoader(mContext,
				R.drawable.brand_act_default_pic, true);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield 0, so the list shows no rows instead of failing
		// on null.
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
		// Only a freshly inflated row needs its views looked up; a recycled convertView already
		// carries its holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_list_act_item_layout,
					null);// 解析成界面
			mHoldView = new HoldView();
			mHoldView.picIV = (ImageView) convertView.findViewById(R.id.picIV);// 图片
			mHoldView.timeTV = (TextView) convertView
					.findViewById(R.id.timeTV);// 时间
			mHoldView.priceTV = (TextView) convertView
					.findViewById(R.id.priceTV);// 价格
			mHoldView.personTV = (TextView) convertView
					.findViewById(R.id.personTV);// 多少人成团
			convertView.setTag(mHoldView);// 设置到这里面去
		}
		mHoldView = (HoldView) convertView.getTag();
		final OrderListItem mOrderListItem = dataList.get(position);
		// payWay 字段里是图片的相对路径
		String picUrl = mOrderListItem.getPayWay();
		// Only paths that are longer than 20 characters and not the literal text "null" are
		// loaded; other rows show the default picture. Load errors are swallowed so the rest of
		// the row still binds.
		if (!"null".equals(picUrl) && picUrl.length() > 20) {
			try {
				mImageLoader.displayImage("http://www.shop.example/"
						+ picUrl, mHoldView.picIV);
			} catch (Exception e) {
			}
		} else {
			// Setting the default picture explicitly is needed because a recycled row's image view
			// may still show the previous row's picture.
			mHoldView.picIV.setImageResource(R.drawable.brand_act_default_pic);
		}
		// The value from getEnjoyWay is shown as the buyer count, so 15 becomes 15人已购买.
		mHoldView.personTV.setText(mOrderListItem.getEnjoyWay() + "人已购买");
		// Starts as the current time, so if createTime cannot be parsed the row shows the current
		// time instead of keeping a recycled row's old text.
		Date groupDate = new Date();
		try {
			groupDate = sdf.parse(mOrderListItem.getCreateTime());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Keeps only day of month, hour and minute plus the fixed suffix; year, month and seconds
		// from sdf are dropped.
		mHoldView.timeTV.setText(format.format(groupDate));
		mHoldView.priceTV.setText("￥"+mOrderListItem.getPrice());

		return convertView;
	}

	public static class HoldView {
		public ImageView picIV;
		public TextView timeTV;
		public TextView priceTV;
		public TextView personTV;
	}
	private SimpleDateFormat format = new SimpleDateFormat("dd日HH:mm分结束");
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
