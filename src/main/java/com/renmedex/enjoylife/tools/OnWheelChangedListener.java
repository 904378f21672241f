/*
 * Callback taking a WheelView and its old and new value.
 */
package com.renmedex.enjoylife.tools;

import com.fentero.datepicker.wheelview.WheelView;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
