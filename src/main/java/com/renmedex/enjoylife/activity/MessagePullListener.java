/*
 * Connects MessageActivity's pull-to-refresh list to paging. A pull-up calls owner.loadMessages to
 * fetch more, while a pull-down is left as a no-op.
 */
package com.renmedex.enjoylife.activity;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

class MessagePullListener implements OnPullListener {

	final MessageActivity owner;

	MessagePullListener(MessageActivity owner) {
		this.owner = owner;
	}

	/**
	 * Pull-down does nothing. Pull-up loads the next page through loadMessages.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		owner.loadMessages();
	}

}
