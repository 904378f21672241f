package com.ssx.five.view;

/** Told by a PullToRefreshBase when it is pulled down at its top or up at (or scrolled to) its end. */
public interface OnPullListener {
	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
