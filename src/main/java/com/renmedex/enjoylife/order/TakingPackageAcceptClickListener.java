/*
 * Click handler for a row's accept button. It keeps the order id and row position fixed when the
 * row is bound and hands both to the fragment's acceptOrder.
 */
package com.renmedex.enjoylife.order;

import android.view.View;

class TakingPackageAcceptClickListener implements View.OnClickListener {
	final TakingPackageFragment fragment;
	private String orderId;
	private int position;
	public TakingPackageAcceptClickListener(TakingPackageFragment fragment,String orderId, int position) {
		this.fragment=fragment;
		this.orderId = orderId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		fragment.acceptOrder(orderId, position);
	}
}
