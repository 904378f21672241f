/*
 * Handles the reply to OrderStatusFragment.cancelOrder by parsing the JSON result and toasting the
 * server's message, whether or not the cancel succeeded. The fragment's views and flags are left
 * unchanged.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ApiResult;

import cz.msebera.android.httpclient.Header;

class CancelOrderHandler extends NetworkErrorHandler {

	/**
	 * Supplies the log tag and the activity used for the toast.
	 */
	final OrderStatusFragment fragment;

	CancelOrderHandler(OrderStatusFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonStr = StringUtils.bytesToString(responseBody);
		Logger.debug(fragment.logTag, jsonStr);
		ApiResult result = JsonParser.parseResult(jsonStr);
		ToastUtils.showToast(fragment.getActivity(), result.getMessage());
	}
}
