/*
 * Applies the server's answer to a work-mode toggle on the profile screen. When "success" is true
 * it records the new mode on userSession, starts or stops JPush and location upload to match, and
 * saves the time of the switch. A false, missing or unparsable result goes to refuse, which flips
 * the switch back.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

class WorkModeSwitchHandler extends NetworkErrorHandler {
	/**
	 * The mode that was requested: true turns work mode on, false turns it off.
	 */
	private final boolean enabled;
	final MineActivity activity;

	WorkModeSwitchHandler(MineActivity activity, Context context, boolean enabled) {
		super(context);
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String data = StringUtils.bytesToString(responseBody);
		Logger.debug(data);

		try {
			JSONObject json = new JSONObject(data);
			boolean result = json.optBoolean("success");

			if (result) {
				if (enabled) {
					ToastUtils.showToast(activity.getActivity(), "工作模式已开启");
					activity.userSession.setIsOn("on");

					// Push is resumed only if it is stopped and stopped only if it is running, so
					// repeating the same mode makes no extra push call.
					if (JPushInterface.isPushStopped(activity.getApplicationContext())) {
						JPushInterface.resumePush(activity.getApplicationContext());
					}
					activity.app.setLocationUploadEnabled(true);
				} else {
					ToastUtils.showToast(activity.getActivity(), "工作模式已关闭");
					activity.userSession.setIsOn("off");

					if (!JPushInterface.isPushStopped(activity.getApplicationContext())) {
						JPushInterface.stopPush(activity.getApplicationContext());
					}
					activity.app.setLocationUploadEnabled(false);
				}

				// The switch time is stored as milliseconds since the epoch under lasttimeswitch.
				PrefsManager.getInstance(activity.getActivity()).putValue("lasttimeswitch", Long.valueOf(new Date().getTime()));
			} else {
				refuse();
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			refuse();
		}
	}

	/** Says the server is busy and puts the switch back, without firing its listener. */
	private void refuse() {
		ToastUtils.showToast(activity.getActivity(), "服务器繁忙，请稍后再试！");
		activity.workSwitch.setOnCheckedChangeListener(null);
		activity.workSwitch.setChecked(!enabled);
		activity.workSwitch.setOnCheckedChangeListener(new MineCheckedChangeListener(activity));
	}
}
