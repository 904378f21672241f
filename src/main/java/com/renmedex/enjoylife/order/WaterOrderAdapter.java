/*
 * Binds RunningSendWaterFragment.orders, cast to OrderBean, to item_xs_wate_and_package rows,
 * caching each row's views in a WaterOrderViewHolder. Each bind fills the order fields and shows
 * the time block only for the booked send type. It also attaches a new finish listener with the
 * order id and position, and always shows the count block.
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

class WaterOrderAdapter extends BaseAdapter {

	final RunningSendWaterFragment fragment;

	WaterOrderAdapter(RunningSendWaterFragment runningSendWaterFragment) {
		fragment = runningSendWaterFragment;
	}

	@Override
	public int getCount() {
		// Reports no rows until onCreateView has created orders.
		return fragment.orders == null ? 0 : fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes when an earlier row is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WaterOrderViewHolder vh;

		// Views are found once per inflated row; recycled rows reuse the holder kept in their tag.
		if (convertView == null) {
			vh = new WaterOrderViewHolder(this);

			convertView = fragment.inflater.inflate(
					R.layout.item_xs_wate_and_package, null);

			vh.num = (TextView) convertView.findViewById(R.id.activity_num);

			vh.status = (TextView) convertView.findViewById(R.id.activity_statu);

			vh.name = (TextView) convertView.findViewById(R.id.activity_name);

			vh.phone = (TextView) convertView.findViewById(R.id.activity_phone);

			vh.address = (TextView) convertView
					.findViewById(R.id.activity_address);

			vh.remark = (TextView) convertView
					.findViewById(R.id.activity_remark);

			vh.price = (TextView) convertView.findViewById(R.id.activity_price);

			vh.payStatus = (TextView) convertView
					.findViewById(R.id.activity_paystatu);

			vh.sendType = (TextView) convertView
					.findViewById(R.id.activity_sendtype);

			vh.timeBlock = (LinearLayout) convertView
					.findViewById(R.id.activity_time_block);

			vh.preTime = (TextView) convertView
					.findViewById(R.id.activity_pretime);

			vh.finishButton = (Button) convertView.findViewById(R.id.activity_btn);

			vh.nums = (TextView) convertView.findViewById(R.id.activity_nums);

			vh.numberBlock = (LinearLayout) convertView
					.findViewById(R.id.numberblock);

			convertView.setTag(vh);
		} else {
			vh = (WaterOrderViewHolder) convertView.getTag();
		}

		// Any element that is not an OrderBean throws ClassCastException here.
		OrderBean order = (OrderBean) fragment.orders.get(position);

		vh.num.setText(order.getOrderNum());

		vh.status.setText(order.getStatus());

		vh.name.setText(order.getName());

		vh.phone.setText(order.getPhone());

		// Area name and address detail are joined with no separator.
		vh.address.setText(order.getAreaName() + order.getAddressDetail());

		vh.remark.setText(order.getRemark());

		vh.price.setText(order.getPrice());

		vh.payStatus.setText(order.getPayStatus());

		vh.sendType.setText(order.getSendType());

		// Only the send type "预约" shows the pre-time block; every other type hides it, which also
		// clears what a recycled row showed. A null send type throws NullPointerException here.
		if (order.getSendType().equals("预约")) {
			vh.timeBlock.setVisibility(View.VISIBLE);
			vh.preTime.setText(order.getPreTime());
		} else {
			vh.timeBlock.setVisibility(View.GONE);
		}
		vh.finishButton.setText("完成");

		// A new listener per bind replaces the one from the row's earlier order.
		vh.finishButton.setOnClickListener(new FinishClickListener(
				fragment, order.getId(), position));

		vh.numberBlock.setVisibility(View.VISIBLE);
		// The count is turned into a string by appending "".
		vh.nums.setText(order.getCount() + "");

		return convertView;

	}

}
