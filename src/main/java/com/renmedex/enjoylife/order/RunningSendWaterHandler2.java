package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class RunningSendWaterHandler2 extends Handler {
	final RunningSendWaterFragment2 fragment;

	RunningSendWaterHandler2(RunningSendWaterFragment2 fragment) {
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
