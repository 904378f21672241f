/*
 * Binds the task list held by RunningOrderFragment to rows. getCount and getItem read the
 * fragment's orders list directly. getView inflates a row once, caches its views in an
 * OrderViewHolder stored as the view tag, then fills every field from the TaskBean at that
 * position. The fragment's callbacks change that list and call notifyDataSetChanged, which makes
 * the list bind through this adapter again. Each row's button is wired to complete that row's
 * task.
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

/**抢单布局*/
class OrderAdapter extends BaseAdapter {
		final RunningOrderFragment fragment;

		OrderAdapter(RunningOrderFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			// An unassigned orders list counts as empty.
			return null == fragment.orders ? 0 : fragment.orders.size();
		}

		@Override
		public Object getItem(int position) {
			return fragment.orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderViewHolder holder = null;

			// A null convertView means there is no recycled row, so the row is inflated and its
			// views are looked up once. Otherwise the holder saved in the tag is reused.
			if (convertView == null) {
				holder = new OrderViewHolder(this);
				convertView = fragment.inflater.inflate(R.layout.item_xs_order, null);

				holder.typeView = (TextView) convertView.findViewById(R.id.activity_xs_order_type);
				holder.numView = (TextView) convertView.findViewById(R.id.activity_xs_order_num);
				holder.statusView = (TextView) convertView.findViewById(R.id.activity_xs_order_statu);
				holder.taskView = (TextView) convertView.findViewById(R.id.activity_xs_orde_task);
				holder.addressView = (TextView) convertView.findViewById(R.id.activity_xs_orde_address);
				holder.priceView = (TextView) convertView.findViewById(R.id.activity_xs_orde_price);
				holder.invalidTimeView = (TextView) convertView.findViewById(R.id.activity_xs_orde_invalidtime);
				holder.actionButton = (Button) convertView.findViewById(R.id.activity_xs_orde_btn);
				holder.distanceView = (TextView) convertView.findViewById(R.id.activity_xs_orde_distance);

				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}

			// Elements are cast to TaskBean, so the fragment's list must hold only those.
			TaskBean bean = (TaskBean) fragment.orders.get(position);
			holder.typeView.setText(bean.getType());
			holder.numView.setText(String.format(fragment.getActivity().getResources().getString(R.string.activity_order_num), bean.getOrderNum()));
			holder.statusView.setText(bean.getStatus());
			holder.taskView.setText(String.format(fragment.getActivity().getResources().getString(R.string.activity_order_task), bean.getTask()));
			holder.addressView.setText(String.format(fragment.getActivity().getResources().getString(R.string.activity_order_address), bean.getTaskAddress()));
			holder.priceView.setText(String.format(fragment.getActivity().getResources().getString(R.string.activity_order_price), bean.getPrice()));
			holder.invalidTimeView.setText(StringUtils.formatDate("yyyy-MM-dd HH:mm", Long.valueOf(bean.getInvalidTime())));
			// Visibility is set on every bind so a recycled row shows the button whatever state
			// its view had before.
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setText("完成");
			holder.distanceView.setText(String.format(fragment.getActivity().getResources().getString(R.string.activity_order_distance), bean.getDistance()+""));

			// A new listener is made on each bind, so a recycled row's button completes the task
			// and position it now shows, not those of its earlier bind.
			holder.actionButton.setOnClickListener(new CompleteOrderClickListener(fragment, bean.getId(), position));

			return convertView;
		}
	}
