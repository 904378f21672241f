/*
 * Keeps the guide screen's page indicator in step with the pager by passing each newly selected
 * page index to the activity's selectDot.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.view.ViewPager;

class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {

    final GuideActivity activity;

    GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.selectDot(position);
    }
}
