/*
 * Click handler for a task row's accept button; it passes the task id and row position captured at
 * bind time to TakingOrderFragment.acceptOrder.
 */
package com.renmedex.enjoylife.order;

import android.view.View;

class TakingOrderAcceptClickListener implements View.OnClickListener {

	private String orderId;
	private int position;

	final TakingOrderFragment fragment;

	public TakingOrderAcceptClickListener(TakingOrderFragment takingOrderFragment,
			String orderId, int position) {
		fragment = takingOrderFragment;

		this.orderId = orderId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		fragment.acceptOrder(orderId, position);

	}

}
