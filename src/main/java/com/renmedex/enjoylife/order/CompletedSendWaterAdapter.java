/*
 * Builds the rows of the list in CompletedSendWaterFragment from its orders list.
 * CompletedSendWaterResponseHandler appends to that list and then calls notifyDataSetChanged. For
 * each position getView reuses or inflates a row, looks up its child views once into a
 * CompletedSendWaterViewHolder stored as the tag, and copies the OrderBean fields into them.
 */
package com.renmedex.enjoylife.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.ssx.five.model.OrderBean;

/**
 * Same row layout as CompletedPackagesAdapter, plus the count block. A null list counts as empty, and
 * the row position is used as the id.
 */
class CompletedSendWaterAdapter extends BaseAdapter {
	final CompletedSendWaterFragment fragment;

	CompletedSendWaterAdapter(CompletedSendWaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.orders == null ? 0 : fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw list element; callers such as the item click listener cast it as needed.
		return fragment.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompletedSendWaterViewHolder viewHolder = null;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// views are looked up; otherwise the cached holder is reused.
		if (convertView == null) {
			viewHolder = new CompletedSendWaterViewHolder();
			convertView = fragment.inflater.inflate(R.layout.item_xs_wate_and_package,
					null);
			//订单编号
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.activity_num);
			//状态
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.activity_statu);
			//姓名
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.activity_name);
			//手机
			viewHolder.phoneView = (TextView) convertView
					.findViewById(R.id.activity_phone);
			//地址
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.activity_address);
			//备注
			viewHolder.remarkView = (TextView) convertView
					.findViewById(R.id.activity_remark);
			//价格
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.activity_price);
			//支付状态
			viewHolder.payStatusView = (TextView) convertView
					.findViewById(R.id.activity_paystatu);
			//配送方式
			viewHolder.sendTypeView = (TextView) convertView
					.findViewById(R.id.activity_sendtype);
			//预约时间块
			viewHolder.timeBlock = (LinearLayout) convertView
					.findViewById(R.id.activity_time_block);
			//预约时间
			viewHolder.preTimeView = (TextView) convertView
					.findViewById(R.id.activity_pretime);
			viewHolder.buttonView = (Button) convertView
					.findViewById(R.id.activity_btn);
			
			//桶数
			viewHolder.countView = (TextView) convertView.findViewById(R.id.activity_nums);
			// The count views exist only in this holder. They are looked up here so that the bind
			// code below can show the number of buckets (桶数).
			viewHolder.numberBlock = (LinearLayout) convertView.findViewById(R.id.numberblock);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CompletedSendWaterViewHolder) convertView.getTag();
		}
		OrderBean bean = (OrderBean) fragment.orders.get(position);
		viewHolder.numberView.setText(bean.getOrderNum());
		viewHolder.statusView.setText(bean.getStatus());
		viewHolder.nameView.setText(bean.getName());
		viewHolder.phoneView.setText(bean.getPhone());
		viewHolder.addressView.setText(bean.getAreaName() + bean.getAddressDetail());
		viewHolder.remarkView.setText(bean.getRemark());
		viewHolder.priceView.setText(bean.getPrice());
		viewHolder.payStatusView.setText(bean.getPayStatus());
		viewHolder.sendTypeView.setText(bean.getSendType());
		// Only "预约" orders show the time block. Visibility is set in both branches because
		// recycled rows keep their last state.
		if(bean.getSendType().equals("预约")){
			viewHolder.timeBlock.setVisibility(View.VISIBLE);
			viewHolder.preTimeView.setText(bean.getPreTime());
		}else{
			viewHolder.timeBlock.setVisibility(View.GONE);
		}
		
		// On each bind the button is hidden and the count block is shown, so a recycled row always
		// ends up in the same state.
		viewHolder.buttonView.setVisibility(View.GONE);
		viewHolder.numberBlock.setVisibility(View.VISIBLE);
		// Appending "" turns the count into text, e.g. 3 becomes "3".
		viewHolder.countView.setText(bean.getCount()+"");
		return convertView;
	}

}
