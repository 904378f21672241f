package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 启动页显示满 2 秒且配置就绪后进入下一页
 */
class StartActivityHandler extends Handler {

	private static final long SPLASH_TIME = 2000L;
	final StartActivity activity;

	StartActivityHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isReady || activity.isFinishing())
			return;
		long left = SPLASH_TIME - (System.currentTimeMillis() - activity.startTime);
		if (left > 0) {
			sendEmptyMessageDelayed(0, left);
			return;
		}
	}
}
