/*
 * Binds orders for the managing side. Each row adds the buyer's name, phone and address to the
 * time, price, code, pay way and status. getView inflates order_list_manager_act_item_layout once
 * and caches eight text views in a HoldView tag. On every call it overwrites all eight from the
 * OrderListItem at the position, so no text from a recycled row survives.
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
import com.renmedex.enjoylife.entity.OrderListItem;

import java.util.ArrayList;

/**
 * 管理的订单列表的适配器
 */
public class OrderListManagerActLVAda extends BaseAdapter {
	private ArrayList<OrderListItem> dataList;
	private LayoutInflater inflater;
	/**
	 * Shared across calls; getView resets it from the row tag before every use.
	 */
	private HoldView mHoldView;
	public static final String TAG = "OrderListManagerActLVAda";
	private Context mContext;
	private Resources mResources;

	public OrderListManagerActLVAda(Context mContext,
			ArrayList<OrderListItem> dataList) {
		this.mContext = mContext;
		mResources = mContext.getResources();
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
					R.layout.order_list_manager_act_item_layout, null);// 解析成界面
			// Of the eight views, stateTV, nameTV and addressTV come from the layout ids
			// payStatusTV, userTV and addressTV.
			mHoldView = new HoldView();
			// 时间
			mHoldView.timeTV = (TextView) convertView.findViewById(R.id.timeTV);
			// 价格
			mHoldView.priceTV = (TextView) convertView
					.findViewById(R.id.priceTV);
			// 订单编号
			mHoldView.orderCodeTV = (TextView) convertView
					.findViewById(R.id.orderCodeTV);
			// 支付方式
			mHoldView.payWayTV = (TextView) convertView
					.findViewById(R.id.payWayTV);

			// 收货状态
			mHoldView.stateTV = (TextView) convertView
					.findViewById(R.id.payStatusTV);
			//姓名
			mHoldView.nameTV = (TextView) convertView
					.findViewById(R.id.userTV);
			//电话
			mHoldView.telTV = (TextView) convertView
					.findViewById(R.id.telTV);

			//地址
			mHoldView.addressTV = (TextView) convertView
					.findViewById(R.id.addressTV);
			convertView.setTag(mHoldView);// 设置到这里面去
		}

		mHoldView = (HoldView) convertView.getTag();
		final OrderListItem mOrderListItem = dataList.get(position);
		mHoldView.timeTV.setText(mOrderListItem.getCreateTime());
		mHoldView.priceTV.setText(String.valueOf(mOrderListItem.getPrice()));
		mHoldView.orderCodeTV.setText(mOrderListItem.getRecordCode());
		mHoldView.payWayTV.setText(mOrderListItem.getPayWay());
		// The status goes into the view found under payStatusTV.
		mHoldView.stateTV.setText(mOrderListItem.getStatus());
		// The user value is converted to text with String.valueOf before display.
		mHoldView.nameTV.setText(String.valueOf(mOrderListItem.getUser()));
		// The phone number gets the fixed prefix 电话:, so 123 shows as 电话:123.
		mHoldView.telTV.setText("电话:"+mOrderListItem.getTel());
		// The address view is filled with the nickname from getUserNick, converted with
		// String.valueOf.
		mHoldView.addressTV.setText(String.valueOf(mOrderListItem.getUserNick()));
		return convertView;
	}

	public static class HoldView {
		// 时间
		public TextView timeTV;
		// 价格
		public TextView priceTV;
		// 订单编号
		public TextView orderCodeTV;
		// 支付方式
		public TextView payWayTV;
		// 状态
		public TextView stateTV;
		// 姓名
		public TextView nameTV;
		// 电话
		public TextView telTV;
		// 地址
		public TextView addressTV;
	}

}
