package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

/**
 * CAMERA_REQUEST_CODE is the signal here to show the circle popup.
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
		if (msg.what == PartTimeActivity.CAMERA_REQUEST_CODE) {
			activity.showCirclePopup();
		}
	}
}
