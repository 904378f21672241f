/*
 * Handles the worker profile reply during startup. A successful profile is saved. A user whose
 * isOn is "on" and whose type is nonzero has the work state switched on before the splash may
 * continue.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.UserBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.model.UserProfileResult;

import cz.msebera.android.httpclient.Header;

/**
 * 师傅信息返回：更新本地用户，接单中的师傅重新开启工作状态
 */
class StartUserInfoResponseHandler extends NetworkErrorHandler {

	final StartActivity activity;

	StartUserInfoResponseHandler(StartActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		UserProfileResult result = JsonParser.parseUserProfile(StringUtils.bytesToString(responseBody));
		if (result.getResult() != null && result.getResult().isSuccess()) {
			UserBean user = result.getUser();
			UserPrefs.getInstance(activity).setUser(user);
			// Only the exact text "on" counts; null or any other value maps to stateOff.
			int state = "on".equals(user.getIsOn()) ? activity.stateOn : activity.stateOff;
			if (user.getType() != 0 && state == activity.stateOn) {
				activity.setWorkOn();
				// Returns without setting isReady, because the work-on reply does that.
				return;
			}
		}
		// Reached for unsuccessful results, for type 0 and for workers who are not on.
		activity.isReady = true;
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		activity.isReady = true;
		activity.handler.sendEmptyMessage(0);
	}
}
