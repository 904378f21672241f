/*
 * Opens the detail screen for a tapped finished-order row and passes only that order's id.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.SsxOrderDestail;
import com.ssx.five.model.TaskBean;

class FinishOrderItemClickListener implements AdapterView.OnItemClickListener {
final FinishOrderFragment fragment;
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i = new Intent(fragment.getActivity(), SsxOrderDestail.class);
		// The row position indexes the fragment's orders list directly, so every entry there must
		// be a TaskBean.
		i.putExtra("orderId", ((TaskBean) fragment.orders.get(position)).getId());
		fragment.startActivity(i);
	}
FinishOrderItemClickListener(FinishOrderFragment fragment) {
this.fragment=fragment;
}

}
