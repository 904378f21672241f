/*
 * Pull listener for the task list: pull-down does nothing, while pull-up fetches the next page
 * through loadOrders using the current createtime cursor.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**刷新事件*/
class OrderRefreshListener implements OnPullListener {
		final RunningOrderFragment fragment;

		OrderRefreshListener(RunningOrderFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			fragment.loadOrders();
		}
	}
