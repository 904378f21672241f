/*
 * Runs the activity's loadGoods when a message with what 0 arrives; other messages are ignored.
 */
package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 处理下一次刷新的消息
 */
class RefreshHandler extends Handler {
	final RpbfActivity activity;
	
	RefreshHandler(RpbfActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.loadGoods();
		}
	}
}
