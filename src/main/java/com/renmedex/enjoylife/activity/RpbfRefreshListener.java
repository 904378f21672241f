/*
 * Connects RpbfActivity's pull-to-refresh list. Pulling up calls delayStart to load more rows, and
 * pulling down does nothing.
 */
package com.renmedex.enjoylife.activity;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class RpbfRefreshListener implements OnPullListener {
    final RpbfActivity activity;
    RpbfRefreshListener(RpbfActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) { activity.delayStart(); }
}
