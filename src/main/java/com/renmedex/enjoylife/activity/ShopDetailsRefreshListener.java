/*
 * Connects ShopDetailsActivity's record list to pull-to-refresh. Pulling up loads more records
 * through loadRecords, and pulling down does nothing.
 */
package com.renmedex.enjoylife.activity;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class ShopDetailsRefreshListener implements OnPullListener {
    final ShopDetailsActivity activity;
    ShopDetailsRefreshListener(ShopDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {}
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) { activity.loadRecords(); }
}
