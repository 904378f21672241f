/*
 * Handles the settings reply on the splash screen. Four named settings are copied into appInfo.
 * Then either the worker profile is loaded for a logged-in user or the splash is marked ready.
 * Both success and failure let startup go on, so a settings error does not hold the splash.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.UserPrefs;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设定返回：保存到全局配置，已登录用户再获取师傅信息
 */
class StartSettingsResponseHandler extends NetworkErrorHandler {

	private static final String[] KEYS = { "GOLD_DIKOU_RATE", "QUICK_SEND_FEE", "ONE_KILOMETER_FEE",
			"LOW_MIN_CASH_FEE_TIPS" };
	final StartActivity activity;

	StartSettingsResponseHandler(StartActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String data = StringUtils.bytesToString(responseBody);
		Logger.debug(data);
		try {
			JSONObject json = new JSONObject(data);
			// optString stores a missing key as empty text; invalid JSON stores nothing, but the
			// flow still continues.
			for (String key : KEYS)
				activity.appInfo.putValue(key, json.optString(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (UserPrefs.getInstance(activity).isLoggedIn()) {
			// In this branch, readiness is left to the profile reply.
			activity.loadWorker();
		} else {
			activity.isReady = true;
			activity.handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		activity.isReady = true;
		activity.handler.sendEmptyMessage(0);
	}
}
