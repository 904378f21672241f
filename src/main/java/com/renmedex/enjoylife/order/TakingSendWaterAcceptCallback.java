package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 抢接订单的请求的回调
 * 
 *
 */
class TakingSendWaterAcceptCallback extends NetworkErrorHandler {
/**
 * Removes the accepted order, taken from its row when the button was tapped.
 */
final TakingSendWaterFragment fragment;
	private final Object order;
	TakingSendWaterAcceptCallback(TakingSendWaterFragment fragment, Context context, int position) {
		super(context);
		this.fragment=fragment;
		order = fragment.items.get(position);
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(TakingSendWaterFragment.TAG, response);
		if (JsonParser.parseResult(response).isSuccess()) {
			// 接单成功
			ToastUtils.showToast(fragment.getActivity(), "接单成功，请及时送达！");
			// Removes this order itself, wherever it sits now; nothing if a refresh dropped it.
			fragment.items.remove(order);
			fragment.adapter.notifyDataSetChanged();
		} else {
			// 接单失败
			ToastUtils.showToast(fragment.getActivity(), "抱歉，接单失败！");
		}
	}
}
