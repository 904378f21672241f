/*
 * Touch listener that swallows all touch input on any view it is attached to.
 */
package com.renmedex.enjoylife.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

    final MainActivity activity;

    TouchConsumeListener(MainActivity activity) {
        this.activity = activity;
    }

    // Consumes every touch event
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event handled, so the view's own onTouchEvent never runs.
        return true;
    }
}
