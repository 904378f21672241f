/*
 * Blocks its thread for three seconds, then sets the activity's firstBackPress back to true; if it
 * is interrupted first, the flag is left unchanged.
 */
package com.renmedex.enjoylife.activity;

class BackPressResetRunnable implements Runnable {

    final MainActivity activity;

    BackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            this.activity.firstBackPress = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
