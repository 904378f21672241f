/*
 * Binds the fragment's package list to rows. getCount and getItem read RunningPackageFragment's
 * orders list. getView inflates a row once, keeps its views in a PackageViewHolder set as the view
 * tag, and fills it from the OrderBean at that position. The callbacks that change orders call
 * notifyDataSetChanged, which makes the list bind through here again. Each row's button completes
 * that row's order.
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

/**派件列表布局*/
class PackageAdapter extends BaseAdapter {
		final RunningPackageFragment fragment;

		PackageAdapter(RunningPackageFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			// An unassigned list counts as empty.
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
			PackageViewHolder holder = null;

			// Only a row with no recycled view is inflated and searched; a recycled row brings its
			// holder in the tag.
			if (convertView == null) {
				holder = new PackageViewHolder(this);
				convertView = fragment.inflater.inflate(R.layout.item_xs_wate_and_package, null);

				holder.numView = (TextView) convertView.findViewById(R.id.activity_num);
				holder.statusView = (TextView) convertView.findViewById(R.id.activity_statu);
				holder.nameView = (TextView) convertView.findViewById(R.id.activity_name);
				holder.phoneView = (TextView) convertView.findViewById(R.id.activity_phone);
				holder.addressView = (TextView) convertView.findViewById(R.id.activity_address);
				holder.remarkView = (TextView) convertView.findViewById(R.id.activity_remark);
				holder.priceView = (TextView) convertView.findViewById(R.id.activity_price);
				holder.payStatusView = (TextView) convertView.findViewById(R.id.activity_paystatu);
				holder.sendTypeView = (TextView) convertView.findViewById(R.id.activity_sendtype);
				holder.timeBlock = (LinearLayout) convertView.findViewById(R.id.activity_time_block);
				holder.preTimeView = (TextView) convertView.findViewById(R.id.activity_pretime);
				holder.actionButton = (Button) convertView.findViewById(R.id.activity_btn);

				convertView.setTag(holder);
			} else {
				holder = (PackageViewHolder) convertView.getTag();
			}

			// Elements are cast to OrderBean, so only those may be in the list.
			OrderBean bean = (OrderBean) fragment.orders.get(position);
			holder.numView.setText(bean.getOrderNum());
			holder.statusView.setText(bean.getStatus());
			holder.nameView.setText(bean.getName());
			holder.phoneView.setText(bean.getPhone());
			// Area name and address detail are joined with no separator.
			holder.addressView.setText(bean.getAreaName() + bean.getAddressDetail());
			holder.remarkView.setText(bean.getRemark());
			holder.priceView.setText(bean.getPrice());
			holder.payStatusView.setText(bean.getPayStatus());
			holder.sendTypeView.setText(bean.getSendType());

			// 预约配送时显示预约时间
			if (bean.getSendType().equals("预约")) {
				// The time block is shown here and hidden in the else branch on each bind, since a
				// recycled row may still hold the visibility from its earlier order.
				holder.timeBlock.setVisibility(View.VISIBLE);
				holder.preTimeView.setText(bean.getPreTime());
			} else {
				holder.timeBlock.setVisibility(View.GONE);
			}

			holder.actionButton.setText("完成");
			// A fresh listener on each bind keeps a recycled row's button tied to the order and
			// position it now shows.
			holder.actionButton.setOnClickListener(new CompleteClickListener(fragment, bean.getId(), position));

			return convertView;
		}
	}
