/*
 * Turns message 1 into a call to requestSendOrders, which lets the fragment delay a load. Other
 * message codes are ignored.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class TakingSendWaterHandler extends Handler {
final TakingSendWaterFragment fragment;
@Override
public void handleMessage(Message msg) {
	super.handleMessage(msg);
	if (msg.what == 1) {
		fragment.requestSendOrders();
	}
}
TakingSendWaterHandler(TakingSendWaterFragment fragment) {
this.fragment=fragment;	
}
}
