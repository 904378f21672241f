package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * On success, drops the finished order from the list.
 */
class FinishOrderCallback extends NetworkErrorHandler {
	final RunningSendWaterFragment fragment;

	/**
	 * Row index captured when the button was bound.
	 */
	private final int position;

	FinishOrderCallback(RunningSendWaterFragment fragmentRunningSendWaterFragment,
			Context context, int position) {
		super(context);

		fragment = fragmentRunningSendWaterFragment;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(RunningSendWaterFragment.TAG, response);
		if (JsonParser.parseResult(response).isSuccess()) {

			ToastUtils.showToast(fragment.getActivity(), "订单完成，等待用户确认！");

			// Assumes position still points at the same order. If the list changed since binding,
			// a different row goes, or remove throws IndexOutOfBoundsException.
			fragment.orders.remove(position);

			// Required after the removal, or the ListView holds a stale count.
			fragment.adapter.notifyDataSetChanged();

		} else {
			ToastUtils.showToast(fragment.getActivity(), "抱歉，请稍后再试！");
		}
	}
}
