/*
 * Binds TakingOrderFragment.items, cast to TaskBean, to item_xs_order rows and keeps each row's
 * views in a TakingOrderViewHolder stored as the row's tag. Each bind fills the number, task,
 * address, price and distance through format strings from resources, and shows the invalid time as
 * a date. It then attaches a new accept listener that carries the task id and position.
 */
package com.renmedex.enjoylife.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.TaskBean;

class TakingOrderAdapter extends BaseAdapter {

	final TakingOrderFragment fragment;

	TakingOrderAdapter(TakingOrderFragment takingOrderFragment) {
		fragment = takingOrderFragment;
	}

	@Override
	public int getCount() {
		// Reports no rows while items is still null, that is, before onCreateView creates it.
		return fragment.items == null ? 0 : fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever a row above is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TakingOrderViewHolder vh;
		// A new row is inflated and its views are found once. A recycled row reuses the holder it
		// already carries in its tag.
		if (convertView == null) {
			vh = new TakingOrderViewHolder(this);

			convertView = fragment.inflater.inflate(R.layout.item_xs_order,
					null);

			vh.type = (TextView) convertView
					.findViewById(R.id.activity_xs_order_type);
			vh.num = (TextView) convertView
					.findViewById(R.id.activity_xs_order_num);
			vh.status = (TextView) convertView
					.findViewById(R.id.activity_xs_order_statu);
			vh.task = (TextView) convertView
					.findViewById(R.id.activity_xs_orde_task);
			vh.address = (TextView) convertView
					.findViewById(R.id.activity_xs_orde_address);
			vh.price = (TextView) convertView
					.findViewById(R.id.activity_xs_orde_price);
			vh.invalidTime = (TextView) convertView
					.findViewById(R.id.activity_xs_orde_invalidtime);
			vh.distance = (TextView) convertView
					.findViewById(R.id.activity_xs_orde_distance);
			vh.acceptButton = (Button) convertView
					.findViewById(R.id.activity_xs_orde_btn);
			convertView.setTag(vh);
		} else {
			vh = (TakingOrderViewHolder) convertView.getTag();
		}

		// Any element that is not a TaskBean throws ClassCastException here.
		TaskBean item = (TaskBean) fragment.items.get(position);

		vh.type.setText(item.getType());

		vh.num.setText(String.format(fragment.getActivity().getResources()
				.getString(R.string.activity_order_num), item.getOrderNum()));

		vh.status.setText(item.getStatus());
		vh.task.setText(String.format(fragment.getActivity().getResources()
				.getString(R.string.activity_order_task), item.getTask()));

		vh.address.setText(String.format(fragment.getActivity().getResources()
				.getString(R.string.activity_order_address), item.getTaskAddress()));

		vh.price.setText(String.format(fragment.getActivity().getResources()
				.getString(R.string.activity_order_price), item.getPrice()));

		// invalidTime must parse as a long, or Long.parseLong throws NumberFormatException.
		vh.invalidTime.setText(StringUtils.formatDate("yyyy-MM-dd HH:mm",
				Long.parseLong(item.getInvalidTime())));

		// Visibility and label are set on every bind, because a recycled row keeps whatever an
		// earlier bind left.
		vh.acceptButton.setVisibility(View.VISIBLE);
		vh.acceptButton.setText("接单");
		// Appending "" turns the distance into a string before it goes into the format.
		vh.distance.setText(String.format(fragment.getActivity().getResources()
				.getString(R.string.activity_order_distance), item.getDistance()
				+ ""));

		// A fresh listener per bind replaces the one from the row's earlier item, so a tap always
		// sends this item's id and position.
		vh.acceptButton.setOnClickListener(new TakingOrderAcceptClickListener(
				fragment, item.getId(), position));

		return convertView;
	}
}
