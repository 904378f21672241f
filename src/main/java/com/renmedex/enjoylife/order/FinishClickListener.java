/*
 * Click handler for a row's finish button; it keeps the order id and row position captured at bind
 * time and passes both to RunningSendWaterFragment.finishOrder.
 */
package com.renmedex.enjoylife.order;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	private String orderId;
	private int position;

	final RunningSendWaterFragment fragment;

	public FinishClickListener(RunningSendWaterFragment runningSendWaterFragment,
			String orderId, int position) {
		fragment = runningSendWaterFragment;
		this.orderId = orderId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		fragment.finishOrder(orderId,position);

	}

}
