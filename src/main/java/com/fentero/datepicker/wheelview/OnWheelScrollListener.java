package com.fentero.datepicker.wheelview;

/** Told when a wheel starts (a) and stops (b) being scrolled. */
public interface OnWheelScrollListener {
	void a(WheelView wheel);

	void b(WheelView wheel);
}
