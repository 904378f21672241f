/*
 * Confirms the time picker. It turns dayIndex, hourIndex and minuteIndex into an absolute time
 * relative to now. A time less than an hour ahead opens a prompt whose confirm button reopens the
 * picker. A later time is stored in taskTime as "yyyy-MM-dd HH:mm:ss".
 */
package com.renmedex.enjoylife.activity;

import android.app.AlertDialog;
import android.view.View;

import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器弹框的确定按钮事件
 */
class SendPickerListener implements View.OnClickListener {

	final RewardSendActivity activity;
	SendPickerListener(RewardSendActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Date nowTime = new Date();
		// The calendar is reset to now first, so the indices count from today. Calendar is lenient
		// by default, so a day past the month's end rolls into the next month.
		activity.calendar.setTime(nowTime);
		// dayIndex is added as days, hourIndex + 8 becomes the hour, and minuteIndex × 10 the
		// minute. For example 1, 2, 3 gives tomorrow at 10:30. Seconds keep the current value.
		activity.calendar.set(Calendar.DAY_OF_MONTH,
				activity.calendar.get(Calendar.DAY_OF_MONTH) + activity.dayIndex);
		activity.calendar.set(Calendar.HOUR_OF_DAY, activity.hourIndex + 8);// 24小时制
		activity.calendar.set(Calendar.MINUTE, activity.minuteIndex * 10);// 范围值0-59
		
		// Example: at 9:50, today at 10:30 is only 40 minutes ahead, under 3 600 000 ms. The
		// prompt shows and taskTime stays unset.
		if(activity.calendar.getTimeInMillis() - nowTime.getTime() < 60 * 60 * 1000){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
			builder.setTitle("提示").setMessage("至少预留一个小时，是否重新设置").
				setPositiveButton("确定", new ConfirmTimeDialogListener(this)).
				setNegativeButton("取消", new CancelTimeDialogListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}else{
			activity.taskTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
					activity.calendar.getTimeInMillis());
			Logger.log("mtime: "+activity.taskTime);
		}
		// The picker closes in both branches; the prompt is shown on its own.
		activity.popup.dismiss();
	}
}
