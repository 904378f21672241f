package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

/**
 * SHOW_CIRCLES_MESSAGE is the signal here to show the circle popup.
 */
class PartTimeMessageHandler extends Handler {
	final PartTimeActivity activity;

	PartTimeMessageHandler(PartTimeActivity activity) {
		// Bound to the looper of the thread that builds it.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PartTimeActivity.SHOW_CIRCLES_MESSAGE) {
			activity.showCirclePopup();
		}
	}
}
