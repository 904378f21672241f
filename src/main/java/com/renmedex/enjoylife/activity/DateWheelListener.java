package com.renmedex.enjoylife.activity;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.renmedex.enjoylife.util.Logger;

/**
 * Keeps the selected wheel indices current. TimeConfirmClickListener uses dayIndex as a day
 * offset, hourIndex as hours after 8 and minuteIndex as tens of minutes.
 */
class DateWheelListener implements OnWheelScrollListener {

    final RewardBuyActivity activity;

    DateWheelListener(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    // Stores the selected index of whichever wheel was scrolled
    @Override
    public void onScrollingFinished(WheelView wheel) {

        // Any wheel that is neither day nor hour falls to the last branch.
        if (wheel == activity.dayWheel) {
            Logger.log("RewardBuyActivity", "dayWheelView:" + wheel.getCurrentItem());
            activity.dayIndex = wheel.getCurrentItem();
        } else if (wheel == activity.hourWheel) {
            Logger.log("RewardBuyActivity", "hourWheelView:" + wheel.getCurrentItem());
            activity.hourIndex = wheel.getCurrentItem();
        } else {
            Logger.log("RewardBuyActivity", "minuteWheelView:" + wheel.getCurrentItem());
            activity.minuteIndex = wheel.getCurrentItem();
        }
    }
}
