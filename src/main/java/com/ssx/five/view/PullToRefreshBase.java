/*
 * Vertical layout that stacks a hidden header TextView over a view made by the subclass, watches
 * each gesture in dispatchTouchEvent, and turns a long enough vertical swipe into a refresh or
 * load call on the OnPullListener. Where the gesture starts is judged at ACTION_DOWN with the
 * subclass's isReadyForPullDown and isReadyForPullUp, and the swipe distance is judged at
 * ACTION_UP. pullDown shows the header until onPullDownRefreshComplete hides it. pullUp sets
 * loading, so no second load starts until onPullUpRefreshComplete.
 */
package com.ssx.five.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header label over a refreshable view. Pull-down refresh starts by a pull at the top or by
 * doPullRefreshing(smoothScroll, delayMillis) (no animation: smoothScroll has no effect); pull-up load
 * by a pull at the end or, in subclasses, by scrolling to the end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	final T refreshableView;
	private final TextView header;
	private OnPullListener listener;
	/**
	 * Package-private so that subclasses in this package can read and update the load state.
	 */
	boolean pullRefreshEnabled = true, pullLoadEnabled, scrollLoadEnabled, hasMoreData = true, loading;
	/**
	 * -1 means no row count has been marked as loaded yet.
	 */
	int loadedAt = -1;
	private float downY;
	private boolean downAtTop, downAtEnd;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Called during this constructor, so a subclass implementation cannot yet use its own
		// instance fields.
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	protected abstract T createRefreshableView(Context context);

	abstract boolean isReadyForPullDown();

	abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnPullListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		header.setText(label);
	}

	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		// Posted on this view's queue, so the refresh runs on the UI thread after delayMillis.
		postDelayed(this::pullDown, delayMillis);
	}

	void pullDown() {
		// Clearing the mark lets a scroll to the end load again after a refresh, even at the same
		// row count.
		loadedAt = -1;
		header.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	boolean pullUp() {
		// Returns false when a load is already running, there is no more data, or there is no
		// listener, so the caller does not record the row count.
		if (loading || !hasMoreData || listener == null) {
			return false;
		}
		loading = true;
		listener.onPullUpToRefresh(this);
		return true;
	}

	public void onPullDownRefreshComplete() {
		header.setVisibility(GONE);
	}

	public void onPullUpRefreshComplete() {
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			downAtTop = isReadyForPullDown();
			downAtEnd = isReadyForPullUp();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// dy is positive for a downward swipe and must go beyond the touch slop. The pull-down
			// test comes first, so when both ends were ready, a downward swipe refreshes.
			if (dy > slop && downAtTop && pullRefreshEnabled) {
				pullDown();
			} else if (-dy > slop && downAtEnd && pullLoadEnabled) {
				pullUp();
			}
		}
		// The event always goes on to the children, so the inner view still scrolls during a pull.
		return super.dispatchTouchEvent(ev);
	}
}
