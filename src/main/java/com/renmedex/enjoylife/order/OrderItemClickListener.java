/*
 * Opens the detail screen for a tapped task row and passes only that task's id, under the
 * "orderId" extra. The position indexes the fragment's orders list directly, so that list must
 * match what the adapter shows.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.SsxOrderDestail;
import com.ssx.five.model.TaskBean;

/**列表item点击事件*/
class OrderItemClickListener implements AdapterView.OnItemClickListener{
	final RunningOrderFragment fragment;

	OrderItemClickListener(RunningOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), SsxOrderDestail.class);
		intent.putExtra("orderId", ((TaskBean) fragment.orders.get(position)).getId());
		fragment.startActivity(intent);
	}
}
