package com.renmedex.enjoylife.tools;

public interface OnWheelChangedListener {
	/**
	 * Receives the old and new value of the wheel that changed.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
