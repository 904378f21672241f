package com.ssx.five.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Side-menu layout: the first child is the menu, the second the main content, which a drag to the right slides aside. */
public class DragLayout extends FrameLayout {
	private float downX;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downX = e.getX();
		return e.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP)
			getChildAt(1).setTranslationX(e.getX() > downX ? getChildAt(0).getWidth() : 0);
		return true;
	}

	public void close() {
		getChildAt(1).setTranslationX(0);
	}
}
