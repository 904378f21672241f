/*
 * Turns the reply to a withdrawal request into user feedback: the bytes become a string, are
 * logged, then parsed into a result whose success flag picks the path. Request failures fall to
 * the inherited onFailure.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ApiResult;

import cz.msebera.android.httpclient.Header;

/**
 * A recorded withdrawal closes the form; a refused one shows the server's reason.
 */
class WithdrawalResponseHandler extends NetworkErrorHandler {
	final WithdrawalsActivity activity;

	WithdrawalResponseHandler(WithdrawalsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String str = StringUtils.bytesToString(responseBody);
		Logger.log(str);
		ApiResult result = JsonParser.parseResult(str);
		// Finishing the screen only on success keeps the entered account and amount on screen
		// after a refusal, so the user can correct them and submit again.
		if (result.isSuccess()) {
			ToastUtils.showToast(activity.getActivity(), "提现申请已提交！");
			activity.finish();
		} else {
			ToastUtils.showToast(activity.getActivity(), "提现失败：" + result.getMessage());
		}
	}
}
