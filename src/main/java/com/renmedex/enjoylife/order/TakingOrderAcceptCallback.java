/*
 * Handles the reply to an accept-task request. A successful result shows a toast, takes the task
 * out of the fragment's items and redraws the list. Any other result shows a failure toast and
 * leaves the list unchanged.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class TakingOrderAcceptCallback extends NetworkErrorHandler {
	final TakingOrderFragment fragment;

	/**
	 * The task on the tapped row.
	 */
	private final Object order;

	TakingOrderAcceptCallback(TakingOrderFragment takingOrderFragment, Context context,
			int position) {
		super(context);

		fragment = takingOrderFragment;
		// Looks the task up while the tapped row is still at this index; an index past the end
		// throws IndexOutOfBoundsException at construction.
		order = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(TakingOrderFragment.TAG, response);
		if (JsonParser.parseResult(response).isSuccess()) {

			ToastUtils.showToast(fragment.getActivity(), "接单成功，请及时送达！");

			// Removes this task itself, wherever it sits now; nothing if a refresh dropped it.
			fragment.items.remove(order);

			fragment.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(fragment.getActivity(), "抱歉，接单失败！");
		}
	}
}
