/*
 * Reads the JSON reply to MineActivity's avatar upload. A true "success" shows a success toast and
 * stores the "face" string as the session's head image. A false or missing flag, or a body that is
 * not valid JSON, shows the failure toast instead.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

class MineAvatarResponseHandler extends NetworkErrorHandler {

	final MineActivity owner;

	MineAvatarResponseHandler(MineActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = StringUtils.bytesToString(responseBody);
		Logger.log(result);
		try {
			JSONObject json = new JSONObject(result);
			// optBoolean yields false when the key is absent or not a boolean, so such replies
			// count as failures.
			if (json.optBoolean("success")) {
				ToastUtils.showToast(owner.getActivity(), "头像上传成功！");
				String head = json.optString("face");
				owner.userSession.setHeadImage(head);
			} else {
				ToastUtils.showToast(owner.getActivity(), "头像上传失败！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(owner.getActivity(), "头像上传失败！");
		}
	}
}
