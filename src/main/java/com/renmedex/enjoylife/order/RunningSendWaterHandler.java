/*
 * Main-thread handler that turns message 1, posted by RunningSendWaterFragment.refresh with a 50
 * ms delay, into a requestOrders call. Other messages get only the base handling.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class RunningSendWaterHandler extends Handler {
	final RunningSendWaterFragment fragment;

	RunningSendWaterHandler(RunningSendWaterFragment runningSendWaterFragment) {
		fragment = runningSendWaterFragment;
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
