package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

/**
 * SHOW_CIRCLES_MESSAGE is the signal here to show the circle popup.
 */
class PartTimeMessageHandler extends Handler {
	final PartTimeActivity activity;

	PartTimeMessageHandler(PartTimeActivity activity) {
		// The handler is bound to the looper of the thread that builds it.
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PartTimeActivity.SHOW_CIRCLES_MESSAGE) {
			activity.showCirclePopup();
		}
	}
}
