/*
 * Runnable that starts the activity's APK download from the server base URL joined with the stored
 * version path, and passes the activity's handler so the download can post back to it.
 */
package com.renmedex.enjoylife.activity;

import com.renmedex.enjoylife.util.ApiConfig;

class ApkDownloadRunnable implements Runnable {

    final MainActivity activity;

    ApkDownloadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.downloadApk(ApiConfig.BASE_URL + this.activity.versionUrl, this.activity.handler);
    }
}
