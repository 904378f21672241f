/*
 * Copies the selected item index of each time wheel on RewardSendActivity into its dayIndex,
 * hourIndex or minuteIndex when scrolling stops. Any wheel that is neither dayWheel nor hourWheel
 * is treated as the minute wheel.
 */
package com.renmedex.enjoylife.activity;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.renmedex.enjoylife.util.Logger;

/**
 * Wheel listener for RewardSendActivity.
 */
class RewardSendWheelListener implements OnWheelScrollListener {

    private final RewardSendActivity activity;

    RewardSendWheelListener(RewardSendActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // 设置新预约时间
        if (wheel == activity.dayWheel) {
            Logger.log(activity.tag, "dayWheelView:" + wheel.getCurrentItem());
            // Only the index is stored here; turning indices into a time happens elsewhere in the
            // activity.
            activity.dayIndex = wheel.getCurrentItem();

        } else if (wheel == activity.hourWheel) {
            Logger.log(activity.tag, "hourWheelView:" + wheel.getCurrentItem());
            activity.hourIndex = wheel.getCurrentItem();

        } else {
            Logger.log(activity.tag, "minuteWheelView:" + wheel.getCurrentItem());
            activity.minuteIndex = wheel.getCurrentItem();

        }
    }

}
