package com.fentero.datepicker.wheelview;

/** Told when a wheel starts and stops being scrolled. */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
