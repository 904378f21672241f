/*
 * Handles the reply to a complete-order request for one row of RunningOrderFragment: a success
 * status removes the captured order from the fragment's orders and refreshes the adapter, and
 * anything else shows a retry toast.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**完成订单*/
class CompleteOrderCallback extends NetworkErrorHandler {
		final RunningOrderFragment fragment;
		private final Object order;

		CompleteOrderCallback(RunningOrderFragment fragment, Context context, int position) {
			super(context);
			this.fragment = fragment;
			// The order is captured now, so the later removal targets this object even if
			// positions shift before the reply arrives.
			order = fragment.orders.get(position);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = StringUtils.bytesToString(responseBody);
			Logger.log(RunningOrderFragment.tag, result);
			if (JsonParser.parseResult(result).isSuccess()) {
				ToastUtils.showToast(fragment.getActivity(), "恭喜，订单已完成！");
				fragment.orders.remove(order);
				fragment.adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showToast(fragment.getActivity(), "抱歉，请稍后再试！");
			}
		}
	}
