/*
 * Callback pair for a WheelView's scroll start and scroll finish.
 */
package com.renmedex.enjoylife.tools;

import com.fentero.datepicker.wheelview.WheelView;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
