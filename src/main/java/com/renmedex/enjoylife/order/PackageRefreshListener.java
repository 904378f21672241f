/*
 * Pull listener for the package list: pull-down is a no-op, and pull-up requests the next page
 * through loadPackages using the current cursor.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

//刷新事件
	class PackageRefreshListener implements OnPullListener {
		final RunningPackageFragment fragment;

		PackageRefreshListener(RunningPackageFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			fragment.loadPackages();
		}
	}
