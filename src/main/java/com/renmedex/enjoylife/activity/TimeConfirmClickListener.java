package com.renmedex.enjoylife.activity;

import android.app.AlertDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

/**
 * Builds taskTime from the wheels: today plus dayIndex days, hour 8 + hourIndex, minute 10 *
 * minuteIndex.
 */
class TimeConfirmClickListener implements View.OnClickListener {

    final RewardBuyActivity activity;

    TimeConfirmClickListener(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Date today = new Date();
        activity.calendar.setTime(today);
        // Calendar is lenient by default, so a day past the month end rolls into the next month.
        // Example: the 30th of a 31-day month plus 2 gives the 1st.
        activity.calendar.set(Calendar.DAY_OF_MONTH, activity.calendar.get(Calendar.DAY_OF_MONTH) + activity.dayIndex);

        // Example: hourIndex 3 and minuteIndex 4 give 11:40. Seconds and milliseconds keep the
        // current values.
        activity.calendar.set(Calendar.HOUR_OF_DAY, activity.hourIndex + 8);

        activity.calendar.set(Calendar.MINUTE, activity.minuteIndex * 10);

        long currentTime = activity.calendar.getTimeInMillis();
        // The chosen time must be at least one hour ahead
        if (currentTime - today.getTime() < 3600 * 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
            builder.setTitle("提示").setMessage("至少预留一个小时，是否重新设置").setPositiveButton("确定", new ConfirmDialogListener(this)).setNegativeButton("取消", new CancelDialogListener(this));
            builder.create().show();
        } else {
            activity.taskTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", activity.calendar.getTimeInMillis());
            Logger.log("mtime: " + activity.taskTime);
        }
        // Dismissed in both branches. When the time is too early, taskTime keeps its previous
        // value.
        activity.datePopup.dismiss();
    }
}
