/*
 * Each message waits for isReady, then holds back leaving the splash until SPLASH_TIME has passed
 * since startTime.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renmedex.enjoylife.util.PrefsManager;

/**
 * 启动页显示满 2 秒且配置就绪后进入下一页：首次启动进引导页，否则进首页
 */
class StartActivityHandler extends Handler {

	private static final long SPLASH_TIME = 2000L;
	final StartActivity activity;

	StartActivityHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive before readiness or while finishing are dropped; the startup reply
		// handlers post again once they set isReady.
		if (!activity.isReady || activity.isFinishing())
			return;
		// A start 500 ms ago leaves 1500, so the check runs again after 1500 ms.
		long left = SPLASH_TIME - (System.currentTimeMillis() - activity.startTime);
		if (left > 0) {
			sendEmptyMessageDelayed(0, left);
			return;
		}
		if (activity.startFlag == 0) {
			PrefsManager.getInstance(activity).putValue("start", 1);
			activity.startActivity(new Intent(activity, GuideActivity.class));
		} else {
			activity.startActivity(new Intent(activity, MainActivity.class));
		}
		activity.finish();
	}
}
