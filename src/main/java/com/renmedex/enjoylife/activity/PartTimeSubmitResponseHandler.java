/*
 * Handles the reply to the part-time application submit. Both the failure and success paths first
 * dismiss the activity's progressDialog, so it must have been shown before the request; failure
 * also runs the base error handling. A true "success" shows a toast and closes the activity;
 * false, a missing flag or unparsable JSON shows the same retry toast.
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

class PartTimeSubmitResponseHandler extends NetworkErrorHandler {
	final PartTimeActivity activity;

	PartTimeSubmitResponseHandler(PartTimeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.progressDialog.dismiss();
		String data = StringUtils.bytesToString(responseBody);
		Logger.debug(PartTimeActivity.TAG, data);

		// If the JSON does not parse, the dialog is already gone and the failure is shown.
		try {
			JSONObject json = new JSONObject(data);
			String message = json.optString("msg");
			// optBoolean yields false when "success" is absent or not a boolean, so such replies
			// count as a failure rather than throwing.
			boolean result = json.optBoolean("success");

			if (result) {
				ToastUtils.showToast(activity.getActivity(), "您的申请已成功提交");
				activity.finish();
			} else {
				ToastUtils.showToast(activity.getActivity(), "数据提交失败，请稍后再试");
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(activity.getActivity(), "数据提交失败，请稍后再试");
		}
	}
}
