/*
 * Handles the reply to switching the work state on at startup. A true success field resumes JPush;
 * anything else, a failed request included, records the user as off. Every path then marks the
 * splash ready and posts message 0.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.UserPrefs;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启工作状态返回：失败时记为休息，成功时恢复推送
 */
class StartWorkOnResponseHandler extends NetworkErrorHandler {

	final StartActivity activity;

	StartWorkOnResponseHandler(StartActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		boolean success = false;
		try {
			// optBoolean gives false when success is missing or not a boolean, and invalid JSON
			// also leaves false.
			success = new JSONObject(StringUtils.bytesToString(responseBody)).optBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (success) {
			JPushInterface.resumePush(activity.getApplicationContext());
		} else {
			UserPrefs.getInstance(activity).setIsOn("off");
		}
		activity.isReady = true;
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// A network failure counts as not on, the same as a false reply.
		UserPrefs.getInstance(activity).setIsOn("off");
		activity.isReady = true;
		activity.handler.sendEmptyMessage(0);
	}
}
