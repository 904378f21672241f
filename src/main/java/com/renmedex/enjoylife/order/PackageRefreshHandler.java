/*
 * Runs a package list load when it receives message code 1, which refresh posts after 50 ms; any
 * other code is ignored.
 */
package com.renmedex.enjoylife.order;

import android.os.Handler;
import android.os.Message;

/**
 * 派件界面handler
 */
class PackageRefreshHandler extends Handler {
    final RunningPackageFragment fragment;

    PackageRefreshHandler(RunningPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        if (message.what == 1) {
            fragment.loadPackages();
        }
    }
}
