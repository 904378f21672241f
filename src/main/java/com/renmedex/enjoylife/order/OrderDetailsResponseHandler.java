/*
 * Fills the fields of OrderDetailsFragment from the task-detail reply. The raw body is turned into
 * a string and logged, then parsed into an OrderDetailResult. When the reply reports success, the
 * task's type is set directly and the other fields go through StringUtils.setFormattedText. On
 * failure nothing is shown.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.OrderDetailResult;
import com.ssx.five.model.TaskBean;

import cz.msebera.android.httpclient.Header;

class OrderDetailsResponseHandler extends NetworkErrorHandler {
	final OrderDetailsFragment fragment;

	OrderDetailsResponseHandler(OrderDetailsFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		// A null string means there is nothing to parse, so the views keep what they had.
		if (response != null) {
			Logger.log(OrderDetailsFragment.TAG, response);
			OrderDetailResult result = JsonParser.parseTaskDetail(response);
			if (result.getResult().isSuccess()) {
				TaskBean bean = result.getTask();
				// The type is set as plain text, while the other fields go through
				// StringUtils.setFormattedText.
				fragment.typeView.setText(bean.getType());
				StringUtils.setFormattedText(fragment.pickupAddrView, bean.getTakeAddress());
				StringUtils.setFormattedText(fragment.goodsView, bean.getTask());
				StringUtils.setFormattedText(fragment.destAddrView, bean.getTaskAddress());
				StringUtils.setFormattedText(fragment.priceView, bean.getPrice());
				StringUtils.setFormattedText(fragment.userNameView, bean.getPublisher());
				StringUtils.setFormattedText(fragment.userPhoneView, bean.getPublisherMobile());
				StringUtils.setFormattedText(fragment.ssxNameView, bean.getSsxName());
				StringUtils.setFormattedText(fragment.ssxPhoneView, bean.getSsxPhone());
			}
		}
	}

}
