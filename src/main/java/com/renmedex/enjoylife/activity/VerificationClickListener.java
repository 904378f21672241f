/*
 * One listener for the send-code and submit buttons of the verification screen, and both first
 * read and check the phone number. Send-code starts a 60 second countdown and asks the server for
 * an SMS code. Submit sends phone, code and referral to the login-register endpoint, and on
 * success saves the user and opens MainActivity.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ApiResult;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.model.UserProfileResult;

import cz.msebera.android.httpclient.Header;

/**
 * 用户认证页面的点击：获取验证码（开始倒计时）、提交验证码登录
 */
class VerificationClickListener implements View.OnClickListener {

	final UserVerificationActivity activity;

	VerificationClickListener(UserVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Re-read on each click, so login uses the number in the field at that moment, which may
		// differ from the one the code went to.
		activity.phoneNumber = activity.phoneEdit.getText().toString().trim();
		if (!StringUtils.isPhoneNumber(activity.phoneNumber)) {
			ToastUtils.showToast(activity, "请输入正确的手机号码！");
			return;
		}
		if (v.getId() == R.id.activity_verification_send_code) {
			// 60 秒内不能再次获取
			activity.countdown = 60;
			// The button is disabled and the countdown started before the request goes out, so
			// repeated taps send nothing while it waits.
			activity.sendCodeButton.setEnabled(false);
			activity.handler.sendEmptyMessage(0);
			ApiClient.request(ApiConfig.SEND_SMS_URL, new RequestParams("tel", activity.phoneNumber),
					new NetworkErrorHandler(activity) {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							ApiResult result = JsonParser.parseResult(StringUtils.bytesToString(responseBody));
							ToastUtils.showToast(activity, result.isSuccess() ? "验证码已发送" : result.getMessage());
							// A refused send sets countdown to 0, so a running
							// VerificationCountdownHandler re-enables the button on its next tick.
							if (!result.isSuccess())
								activity.countdown = 0;
						}
					});
			return;
		}
		String code = activity.codeEdit.getText().toString().trim();
		if (code.equals("")) {
			ToastUtils.showToast(activity, "请输入验证码！");
			return;
		}
		RequestParams params = new RequestParams();
		params.put("tel", activity.phoneNumber);
		params.put("code", code);
		// Sent under the key commend; it is empty when no referral is entered.
		params.put("commend", activity.referralEdit.getText().toString().trim());
		ApiClient.request(ApiConfig.LOGIN_REGISTER_URL, params, new NetworkErrorHandler(activity) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				UserProfileResult result = JsonParser.parseUserProfile(StringUtils.bytesToString(responseBody));
				if (result.getResult() != null && result.getResult().isSuccess()) {
					UserPrefs.getInstance(activity).setUser(result.getUser());
					activity.openActivityAndFinish(MainActivity.class);
				} else {
					// A missing result object shows a generic message instead of the server's.
					ToastUtils.showToast(activity, result.getResult() == null ? "登录失败" : result.getResult().getMessage());
				}
			}
		});
	}
}
