/*
 * Handles the server reply to a profile change: on a true "success" it writes the submitted value
 * into UserPrefs and closes the activity, otherwise it shows a failure toast. The field written is
 * read from the activity's changingPhone when the reply arrives.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.UserPrefs;

/**
 * On success this stores the submitted value as the phone or the user name,
 * depending on changingPhone.
 */
class ChangeUserInforResponseHandler extends NetworkErrorHandler {
	final ChangeUserInfor activity;
	private final String value;

	ChangeUserInforResponseHandler(ChangeUserInfor activity, Context context, String value) {
		super(context);
		this.activity = activity;

		this.value = value;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String data = StringUtils.bytesToString(responseBody);
		Logger.debug(data);

		try {
			JSONObject json = new JSONObject(data);
			// getBoolean throws if "success" is absent or not a boolean; the catch below only
			// prints, so no toast appears and the activity stays open.
			boolean result = json.getBoolean("success");

			if (result) {
				if (activity.changingPhone) {
					UserPrefs.getInstance(activity.getActivity()).setPhone(value);

					activity.finish();
				} else {
					UserPrefs.getInstance(activity.getActivity()).setUserName(value);

					activity.finish();
				}
			} else {
				ToastUtils.showToast(activity.getActivity(), "修改失败！");
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
