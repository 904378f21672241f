/*
 * Connects the pull view to TakingOrderFragment. Pulling up loads the next page through loadData,
 * and pulling down does nothing.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class TakingOrderRefreshListener implements OnPullListener {
	final TakingOrderFragment fragment;

	TakingOrderRefreshListener(TakingOrderFragment takingOrderFragment) {
		fragment = takingOrderFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		fragment.loadData();

	}

}
