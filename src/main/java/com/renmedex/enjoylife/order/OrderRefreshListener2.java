package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**
 * Only pull-up loads more.
 */
class OrderRefreshListener2 implements OnPullListener {
	final TakingOrderFragment fragment;

	OrderRefreshListener2(TakingOrderFragment takingOrderFragment) {
		super();
		fragment = takingOrderFragment;
	}

	/**
	 * Left empty; pull refresh is turned off in onCreateView.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		fragment.loadData();

	}

}
