package com.ssx.five.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Side-menu layout: the first child is the menu, the rest the main content. */
public class DragLayout extends FrameLayout {
	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void close() {
		getChildAt(0).setVisibility(GONE);
	}
}
