/*
 * Turns message code 1 into a task list load on the fragment. refresh posts that code with a 50 ms
 * delay, and any other code is ignored.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

/**
 * 抢单界面handler
 */
class OrderRefreshHandler extends Handler {
    final RunningOrderFragment fragment;

    OrderRefreshHandler(RunningOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        
        if (message.what == 1) {
            fragment.loadOrders();
        }
    }
}
