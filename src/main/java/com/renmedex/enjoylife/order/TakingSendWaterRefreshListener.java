/*
 * Sends pull-up loading to the fragment's requestSendOrders. Pull-down does nothing, and the
 * fragment disables it.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**
 * 手机上拉 下拉刷新回调
 * 
 *
 */
class TakingSendWaterRefreshListener implements
		OnPullListener {
	final TakingSendWaterFragment fragment;
	TakingSendWaterRefreshListener(TakingSendWaterFragment fragment) {
	this.fragment=fragment;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		fragment.requestSendOrders();
	}
}
