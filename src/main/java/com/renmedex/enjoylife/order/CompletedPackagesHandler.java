/*
 * Runs CompletedPackagesFragment.requestOrders when a message with what equal to 1 arrives, as
 * posted with a delay by refreshOrders; other messages are ignored.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class CompletedPackagesHandler extends Handler {
	
	final CompletedPackagesFragment fragment;

	CompletedPackagesHandler(CompletedPackagesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 1)
		{
			fragment.requestOrders();
		}
	}
	
}
