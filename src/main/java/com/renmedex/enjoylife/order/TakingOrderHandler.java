/*
 * Main-thread handler that calls TakingOrderFragment.loadData for message 1, sent 50 ms after the
 * view is created and after each refresh.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class TakingOrderHandler extends Handler {
	final TakingOrderFragment fragment;

	TakingOrderHandler(TakingOrderFragment takingOrderFragment) {
		fragment = takingOrderFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1)
		{
			fragment.loadData();
		}
	}

}
