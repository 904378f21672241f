/*
 * Binds the send-water fragment's shared items list to order rows. Count, items and ids all read
 * the fragment's list, so the fragment calls notifyDataSetChanged after every change. Each row's
 * views are looked up once into a holder, then rebound for each position. Every bind attaches a
 * fresh accept listener, and unlike the package list the count block is shown.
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
 * 抢接单列表适配器
 * 
 *
 */
class TakingSendWaterAdapter extends BaseAdapter {
final TakingSendWaterFragment fragment;
	@Override
	public int getCount() {
		// Zero while the list is still null, so a count can be asked for before items exists.
		return fragment.items == null ? 0 : fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TakingSendWaterViewHolder holder = null;
		// Only a new row is inflated and searched for its views. A recycled row returns its holder
		// from the tag.
		if (convertView == null) {
			holder = new TakingSendWaterViewHolder(this);
			convertView = fragment.inflater.inflate(
					R.layout.item_xs_wate_and_package, null);
			holder.numText = (TextView) convertView
					.findViewById(R.id.activity_num);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.activity_statu);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.activity_name);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.activity_phone);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.activity_address);
			holder.remarkText = (TextView) convertView
					.findViewById(R.id.activity_remark);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.activity_price);
			holder.payStatusText = (TextView) convertView
					.findViewById(R.id.activity_paystatu);
			holder.sendTypeText = (TextView) convertView
					.findViewById(R.id.activity_sendtype);
			holder.timeBlock = (LinearLayout) convertView
					.findViewById(R.id.activity_time_block);
			holder.preTimeText = (TextView) convertView
					.findViewById(R.id.activity_pretime);
			holder.numsText = (TextView) convertView
					.findViewById(R.id.activity_nums);
			holder.numberBlock = (LinearLayout) convertView
					.findViewById(R.id.numberblock);
			holder.acceptButton = (Button) convertView
					.findViewById(R.id.activity_btn);
			convertView.setTag(holder);
		} else {
			holder = (TakingSendWaterViewHolder) convertView.getTag();
		}

		OrderBean bean = (OrderBean) fragment.items.get(position);
		holder.numText.setText(bean.getOrderNum());
		holder.statusText.setText(bean.getStatus());
		holder.nameText.setText(bean.getName());
		holder.phoneText.setText(bean.getPhone());
		holder.addressText.setText(bean.getAreaName() + bean.getAddressDetail());
		holder.remarkText.setText(bean.getRemark());
		holder.priceText.setText(bean.getPrice());
		holder.payStatusText.setText(bean.getPayStatus());
		holder.sendTypeText.setText(bean.getSendType());
		// GONE must be set, because recycled rows may have shown the block.
		if (bean.getSendType().equals("预约")) {
			holder.timeBlock.setVisibility(View.VISIBLE);
			holder.preTimeText.setText(bean.getPreTime());
		} else {
			holder.timeBlock.setVisibility(View.GONE);
		}
		holder.acceptButton.setText("接单");
		// A fresh listener on each bind, so a recycled button sends this row's id and position.
		holder.acceptButton
				.setOnClickListener(new TakingSendWaterAcceptClickListener(fragment,bean
						.getId(), position));
		// This list uses the same row layout as the package list but always shows the count block.
		holder.numberBlock.setVisibility(View.VISIBLE);
		// The count is made a string before it reaches setText.
		holder.numsText.setText(bean.getCount() + "");
		return convertView;
	}
	TakingSendWaterAdapter(TakingSendWaterFragment fragment) {
this.fragment=fragment;
	}
}
