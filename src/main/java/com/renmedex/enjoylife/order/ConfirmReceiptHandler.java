/*
 * Handles the reply to OrderStatusFragment.confirmReceipt: on success it toasts a fixed
 * confirmation text, otherwise it toasts the server's message.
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

class ConfirmReceiptHandler extends NetworkErrorHandler {

	final OrderStatusFragment fragment;

	ConfirmReceiptHandler(OrderStatusFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonStr = StringUtils.bytesToString(responseBody);
		Logger.debug(fragment.logTag, jsonStr);
		ApiResult result = JsonParser.parseResult(jsonStr);
		// Only the toast differs by outcome. The buttons and order state on the fragment stay as
		// they were, so the screen is not reloaded after confirming.
		if (result.isSuccess()) {
			ToastUtils.showToast(fragment.getActivity(), "成功确认收货，感谢有您相伴！");
		} else {
			ToastUtils.showToast(fragment.getActivity(), result.getMessage());
		}
	}
}
