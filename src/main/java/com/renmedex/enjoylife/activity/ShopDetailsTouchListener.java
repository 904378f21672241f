/*
 * Lets a view inside ShopDetailsActivity's scrollView take a gesture. During the gesture the
 * scrollView may not intercept touches, and ACTION_UP allows interception again.
 */
package com.renmedex.enjoylife.activity;

import android.view.MotionEvent;
import android.view.View;

class ShopDetailsTouchListener implements View.OnTouchListener {
    final ShopDetailsActivity activity;
    ShopDetailsTouchListener(ShopDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event for the view to handle itself.
        return false;
    }
}
