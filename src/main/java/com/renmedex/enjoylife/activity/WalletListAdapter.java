/*
 * Backs the wallet record list with the activity's items, read live on each call, and fills a
 * reused or newly inflated row.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.RecordBean;

/**
 * One row per wallet record: its time and its amount, "+" for income and "-" for money out.
 */
class WalletListAdapter extends BaseAdapter {
	final WalletActivity activity;

	WalletListAdapter(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// IDs are positions, so they change when the list is reset.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.inflater.inflate(R.layout.item_wallet, parent, false);
		// Items must be RecordBeans whose createTime holds a number, or Long.parseLong throws;
		// income 1 with money 12.50 shows +12.50, and any other income value shows a minus.
		RecordBean bean = (RecordBean) activity.items.get(position);
		((TextView) convertView.findViewById(R.id.item_wallet_time)).setText(
				StringUtils.formatDate("yyyy-MM-dd HH:mm", Long.parseLong(bean.getCreateTime())));
		((TextView) convertView.findViewById(R.id.item_wallet_money)).setText(
				(bean.getIncome() == 1 ? "+" : "-") + bean.getMoney());
		return convertView;
	}
}
