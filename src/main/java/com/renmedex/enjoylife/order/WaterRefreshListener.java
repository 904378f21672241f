/*
 * Connects the pull view to RunningSendWaterFragment. Pulling up requests the next page, and
 * pulling down does nothing.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class WaterRefreshListener implements OnPullListener {
	final RunningSendWaterFragment fragment;

	WaterRefreshListener(RunningSendWaterFragment runningSendWaterFragment) {
		fragment = runningSendWaterFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		fragment.requestOrders();

	}

}
