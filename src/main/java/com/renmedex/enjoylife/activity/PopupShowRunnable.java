/*
 * Runnable that posts message 2 to the activity handler, which then builds the alert popup on the
 * handler's thread.
 */
package com.renmedex.enjoylife.activity;

class PopupShowRunnable implements Runnable {

    final MainActivity activity;

    PopupShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(2);
    }
}
