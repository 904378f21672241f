/*
 * Turns the wheel indices chosen in RewardDoActivity into a concrete appointment time when the
 * picker's button is tapped. A time less than an hour away brings up a dialog whose confirm button
 * reopens the picker. Otherwise taskTime is stored as a formatted string. The popup is closed
 * either way.
 */
package com.renmedex.enjoylife.activity;

import android.app.AlertDialog;
import android.view.View;

import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Click listener for RewardDoActivity time button.
 */
class RewardDoTimeClickListener implements View.OnClickListener {

    final RewardDoActivity activity;

    RewardDoTimeClickListener(RewardDoActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        Date currentDate = new Date();
        activity.calendar.setTime(currentDate);
        // 小时从 8 点起算，分钟以 10 分钟为一档
        activity.calendar.set(Calendar.DATE, activity.calendar.get(Calendar.DATE) + activity.dayIndex);
        activity.calendar.set(Calendar.HOUR_OF_DAY, activity.hourIndex+8);
        activity.calendar.set(Calendar.MINUTE, activity.minuteIndex * 10);
        // Example: at 09:30 with dayIndex 0, hourIndex 2 and minuteIndex 0 the target is 10:00, so
        // secs is 1800, under 3600, and the dialog shows.
        long secs = (activity.calendar.getTimeInMillis() - currentDate.getTime())/1000;

        if(secs < 60*60){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
            builder.setTitle("提示").setMessage("至少预留一个小时，是否重新设置")
                    .setPositiveButton("确定", new TimeConfirmListener(this))
                    .setNegativeButton("取消", new TimeCancelListener(this));
            builder.create().show();

        }else{
            // Seconds and milliseconds still come from the current time, since only date, hour and
            // minute were set.
            activity.taskTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", activity.calendar.getTimeInMillis());
            Logger.log("mtime: "+ activity.taskTime);
        }

        // The popup closes in both branches; after a refusal, TimeConfirmListener reopens the
        // picker.
        activity.popup.dismiss();
    }

}
