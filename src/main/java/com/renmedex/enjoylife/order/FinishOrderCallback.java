/*
 * Handles the reply to a finish-order request. When the parsed result reports success, it shows a
 * toast, takes the order out of the fragment's list and redraws the list. Any other result shows a
 * try-again toast and leaves the list as it is.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class FinishOrderCallback extends NetworkErrorHandler {
	final RunningSendWaterFragment fragment;

	/**
	 * The order on the tapped row.
	 */
	private final Object order;

	FinishOrderCallback(RunningSendWaterFragment runningSendWaterFragment,
			Context context, int position) {
		super(context);

		fragment = runningSendWaterFragment;
		// Resolves the position now, while the tapped row still sits at that index; a position
		// past the list's end throws IndexOutOfBoundsException here.
		order = fragment.orders.get(position);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(RunningSendWaterFragment.TAG, response);
		if (JsonParser.parseResult(response).isSuccess()) {

			ToastUtils.showToast(fragment.getActivity(), "订单完成，等待用户确认！");

			// Removes this order itself, wherever it sits now; nothing if a refresh dropped it.
			fragment.orders.remove(order);

			fragment.adapter.notifyDataSetChanged();

		} else {
			ToastUtils.showToast(fragment.getActivity(), "抱歉，请稍后再试！");
		}
	}
}
