/*
 * Routes message 1 to requestWaitOrders so the fragment can start a load after a delay. Other
 * message codes do nothing.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

class TakingPackageHandler extends Handler {
final TakingPackageFragment fragment;
@Override
public void handleMessage(Message msg) {
	super.handleMessage(msg);
	if (msg.what == 1) {
		fragment.requestWaitOrders();
	}
}TakingPackageHandler(TakingPackageFragment fragment) {
this.fragment =fragment;}
}
