/*
 * Shows the user's orders as rows of creation time, price, order code and status. getView inflates
 * order_list_act_item_layout once and keeps the four looked-up text views in a HoldView tag. On
 * every bind it copies fields from the OrderListItem at the position, loading no images.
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

import java.util.ArrayList;

public class OrderListActLVAda extends BaseAdapter {
	private ArrayList<OrderListItem> dataList;
	private LayoutInflater inflater;
	/**
	 * Shared across calls and reassigned from the row tag each time, so it only holds the last
	 * bound row's views.
	 */
	private HoldView mHoldView;
	public static final String TAG="OrderListActLVAda";
	private Context mContext;
	private Resources mResources;
	public OrderListActLVAda(Context mContext,ArrayList<OrderListItem> dataList) {
		this.mContext=mContext;
		mResources=mContext.getResources();
		this.dataList = dataList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// Null or empty data gives 0 rows.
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
					R.layout.order_list_act_item_layout, null);// 解析成界面
			mHoldView = new HoldView();
			//时间           
			mHoldView.timeTV=(TextView)convertView.findViewById(R.id.timeTV);
			//价格
			mHoldView.priceTV=(TextView)convertView.findViewById(R.id.priceTV);
			//订单编号
			mHoldView.orderCodeTV=(TextView)convertView.findViewById(R.id.orderCodeTV);
			//支付方式
			mHoldView.payWayTV=(TextView)convertView.findViewById(R.id.payWayTV);
			convertView.setTag(mHoldView);// 设置到这里面去
		}
		
		mHoldView = (HoldView) convertView.getTag();
		final OrderListItem mOrderListItem = dataList.get(position);
		// The creation time is shown as the raw string from the item, without the parsing
		// GroupListActLVAda applies.
		mHoldView.timeTV.setText(mOrderListItem.getCreateTime());
		// The price is turned into text with String.valueOf before display.
		mHoldView.priceTV.setText(String.valueOf(mOrderListItem.getPrice()));
		mHoldView.orderCodeTV.setText(mOrderListItem.getRecordCode());
		// The view kept as payWayTV receives the order status from getStatus.
		mHoldView.payWayTV.setText(mOrderListItem.getStatus());
		return convertView;
	}

	public static class HoldView {
		public ImageView picIV;
		//时间
		public TextView timeTV;
		//价格
		public TextView priceTV;
		//订单编号
		public TextView orderCodeTV;
		//支付方式
		public TextView payWayTV;
		//状态
		public TextView stateTV;
	}
	

}
