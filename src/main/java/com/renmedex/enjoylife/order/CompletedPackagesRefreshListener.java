/*
 * Pull callbacks for the completed-packages list. Pull-down does nothing, and pull-up asks the
 * owning fragment to request more orders through requestOrders.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class CompletedPackagesRefreshListener implements OnPullListener {
	final CompletedPackagesFragment fragment;

	CompletedPackagesRefreshListener(CompletedPackagesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.requestOrders();
	}

}
