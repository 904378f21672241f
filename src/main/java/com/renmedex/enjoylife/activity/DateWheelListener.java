package com.renmedex.enjoylife.activity;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.renmedex.enjoylife.util.Logger;

/**
 * Keeps the selected wheel indices current. TimeConfirmClickListener uses yearIndex as a day
 * offset, monthIndex as hours after 8 and minuteIndex as tens of minutes.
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

        // Any wheel that is neither day nor month falls to the last branch.
        if (wheel == activity.yearWheel) {
            Logger.log("RewardBuyActivity", "dayWheelView:" + wheel.getCurrentItem());
            activity.yearIndex = wheel.getCurrentItem();
        } else if (wheel == activity.monthWheel) {
            Logger.log("RewardBuyActivity", "hourWheelView:" + wheel.getCurrentItem());
            activity.monthIndex = wheel.getCurrentItem();
        } else {
            Logger.log("RewardBuyActivity", "minuteWheelView:" + wheel.getCurrentItem());
            activity.minuteIndex = wheel.getCurrentItem();
        }
    }
}
