/*
 * Connects SsxInformationActivity's comment list to pull-to-refresh. Pulling up calls
 * loadEvaluates for the next page, and pulling down is ignored.
 */
package com.renmedex.enjoylife.activity;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class SsxInformationRefreshListener implements OnPullListener{
    final SsxInformationActivity activity;
    SsxInformationRefreshListener(SsxInformationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) { }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) { activity.loadEvaluates(); }
}
