package com.renmedex.enjoylife.tools;

/**
 * Notified when a wheel starts and when it stops scrolling.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
