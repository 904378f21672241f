/*
 * Timer task that reloads the current location's circle on the UI thread when the activity has a
 * location; if there is no location yet, it only logs.
 */
package com.renmedex.enjoylife.activity;

import com.renmedex.enjoylife.util.Logger;

import java.util.TimerTask;

class PeriodicRefreshTask extends TimerTask {

    final MainActivity activity;

    PeriodicRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("timeTask");
        if (this.activity.location != null)
            this.activity.runOnUiThread(() -> this.activity.loadCircle(this.activity.location.getId()));
    }
}
