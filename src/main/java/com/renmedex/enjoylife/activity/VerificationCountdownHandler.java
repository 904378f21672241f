/*
 * Ticks are driven by this handler's own delayed messages, while the count lives in the activity's
 * countdown field.
 */
package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;

import com.renmedex.enjoylife.R;

/**
 * 获取验证码按钮的倒计时：每秒减一，到 0 时恢复按钮
 */
class VerificationCountdownHandler extends Handler {

	final UserVerificationActivity activity;

	VerificationCountdownHandler(UserVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.countdown > 0) {
			// Post-decrement: starting from 60 the button reads 60, 59 … 1, and the message after
			// 1 restores it, about 60 s later.
			activity.sendCodeButton.setText(activity.countdown-- + "秒后重新获取");
			sendEmptyMessageDelayed(0, 1000);
		} else {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText(R.string.verification_send_code);
		}
	}
}
