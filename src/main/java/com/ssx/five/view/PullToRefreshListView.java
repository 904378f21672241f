package com.ssx.five.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView. With scroll load on, showing the last row loads more while there is more,
 * once per row count, so a page that adds no rows does not load again at once. A list shorter than that
 * mark (emptied, or another list put in) starts afresh.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView.setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}

	@Override
	boolean isReadyForPullDown() {
		ListView l = refreshableView;
		return l.getFirstVisiblePosition() == 0 && (l.getChildCount() == 0 || l.getChildAt(0).getTop() >= 0);
	}

	@Override
	boolean isReadyForPullUp() {
		ListView l = refreshableView;
		int n = l.getChildCount();
		return n == 0 || l.getLastVisiblePosition() >= l.getCount() - 1 && l.getChildAt(n - 1).getBottom() <= l.getHeight();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (total < loadedAt)
			loadedAt = -1;
		if (scrollLoadEnabled && total > 0 && first + visible >= total && total != loadedAt && pullUp()) {
			loadedAt = total;
		}
	}
}
