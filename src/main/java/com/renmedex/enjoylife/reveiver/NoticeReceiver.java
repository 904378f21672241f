/*
 * Turns a broadcast whose action equals TAG into a system notification. onReceive reads id, title,
 * text and a screen flag from the extras and passes them to showNotification, which ensures the
 * channel exists, builds the notice with a tap target, and posts it. TAG is the expected action,
 * the channel id and the log tag at once.
 */
package com.renmedex.enjoylife.reveiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.tools.ShowMsgTool;
import com.renmedex.enjoylife.activity.OrderActivity;

public class NoticeReceiver extends BroadcastReceiver {

	public static final String TAG = "com.renmedex.enjoylife.reveiver.NoticeReceiver";

	public static final String NOTIFICATION_ID = "notification_Id";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String ACT_FLAG = "act_flag";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(TAG)) {
			Class<?> cls = null;
			ShowMsgTool.log(TAG, "intent.getAction().equals(TAG)");
			// Missing extras fall back to -1, so notices sent without an id all post under -1 and
			// replace one another.
			int notificationId = intent.getIntExtra(NOTIFICATION_ID, -1);
			String title = intent.getStringExtra(TITLE);
			String content = intent.getStringExtra(CONTENT);
			int act_flag = intent.getIntExtra(ACT_FLAG, -1);

			// Only flag 0 picks a target screen. Any other value leaves cls null, and the notice
			// then opens the app's start screen.
			switch (act_flag) {
			case 0:
				cls = OrderActivity.class;
				break;
			default:
				break;
			}
			showNotification(context, notificationId, title, content, cls);
		}

	}

	public void showNotification(Context context, int notificationId,
			String contentTitle, String contentText, Class<?> cls) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Runs on every notice; for an existing channel id Android keeps the current importance,
		// so editing IMPORTANCE_DEFAULT here does not change an installed channel.
		mNotificationManager.createNotificationChannel(new NotificationChannel(TAG,
				context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		Notification.Builder mBuilder = new Notification.Builder(context, TAG).setSmallIcon(R.drawable.notification_icon)
				.setTicker(context.getResources().getString(R.string.app_name))
				.setWhen(System.currentTimeMillis());

		Intent notificationIntent = cls == null ? context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()) : new Intent(context, cls);

		// Request code 0 is shared, so notices with the same target intent map to one
		// PendingIntent, and FLAG_UPDATE_CURRENT makes it hold the newest intent.
		PendingIntent mPendIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification mNotification = mBuilder.setContentTitle(contentTitle).setContentText(contentText)
				.setContentIntent(mPendIntent).build();

		// Plain assignment replaces any flags the builder set, leaving auto-cancel so a tap
		// dismisses the notice; the vibration below starts at once, then vibrates 500 ms three
		// times with 100 ms pauses.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;

		// 振动模式
		mNotification.vibrate = new long[] { 0, 500, 100, 500, 100, 500 };

		mNotification.sound = Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + R.raw.notification_sound);

		mNotificationManager.notify(notificationId, mNotification);

	}

}
