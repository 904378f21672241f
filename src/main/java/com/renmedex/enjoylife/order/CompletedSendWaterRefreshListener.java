/*
 * Pull callbacks for the water-order list. Pull-down does nothing, and pull-up calls the
 * fragment's loadData to fetch the page older than createTime.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class CompletedSendWaterRefreshListener implements OnPullListener {
	final CompletedSendWaterFragment fragment;

	CompletedSendWaterRefreshListener(CompletedSendWaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData();
	}
}
