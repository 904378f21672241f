/*
 * Opens the task detail screen for a tapped row, with the row's TaskBean id as the orderId extra.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.SsxOrderDestail;
import com.ssx.five.model.TaskBean;

class TakingOrderItemClickListener implements AdapterView.OnItemClickListener {
	final TakingOrderFragment fragment;

	TakingOrderItemClickListener(TakingOrderFragment takingOrderFragment) {
		fragment = takingOrderFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				SsxOrderDestail.class);

		// The tapped position indexes items directly, and the element is cast to TaskBean to read
		// its id.
		intent.putExtra("orderId",
				((TaskBean) fragment.items.get(position)).getId());

		fragment.startActivity(intent);
	}

}
