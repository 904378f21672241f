/*
 * Refreshes the SendWaterActivity fragment whose page the ViewPager has just selected, so each tab
 * reloads when the user moves to it.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.view.ViewPager;

class SendWaterPageChangeListener implements ViewPager.OnPageChangeListener {
    final SendWaterActivity activity;
    SendWaterPageChangeListener(SendWaterActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 follow the order in which SendWaterPagerAdapter creates these fragments
        // and stores them in the activity fields.
        if (position == 0) {
            activity.pendingFragment.refresh();
        }else if(position == 1){
            activity.deliveringFragment.refresh();
        }else if(position == 2){
            activity.finishedFragment.refresh();
        }
    }
}
