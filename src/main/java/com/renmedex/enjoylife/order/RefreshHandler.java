/*
 * Main-thread handler that turns a message whose what is 1 into FinishOrderFragment.requestOrders.
 * Any other message gets only the base handling.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final FinishOrderFragment fragment;

	RefreshHandler(FinishOrderFragment finishOrderFragment) {
		fragment = finishOrderFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1)
		{
			fragment.requestOrders();
		}
	}

}
