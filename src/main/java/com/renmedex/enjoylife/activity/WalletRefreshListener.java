package com.renmedex.enjoylife.activity;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**
 * Pulling up loads the next page of 5 records. Pulling down is off.
 */
class WalletRefreshListener implements OnPullListener {
	final WalletActivity activity;

	WalletRefreshListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.offset += 5;
		activity.loadRecords();
	}
}
