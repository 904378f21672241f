/*
 * Binds to the looper of the thread that creates the fragment, since the fragment builds it as a
 * field, so loadData runs on that thread once the posted delay ends.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class CompletedSendWaterHandler extends Handler {
	final CompletedSendWaterFragment fragment;

	CompletedSendWaterHandler(CompletedSendWaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only message 1 triggers a load; refresh() posts it.
		if (msg.what==1) {
			fragment.loadData();
		}
	}

}
