/*
 * Loads the circle list for the part-time form: it parses the reply, stores the beans in
 * activity.circles, builds circleNames in the same order, and posts SHOW_CIRCLES_MESSAGE so
 * PartTimeMessageHandler opens the popup. A failed result only shows a toast.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.os.Message;

import cz.msebera.android.httpclient.Header;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ItemBean;
import com.ssx.five.model.ListResultBean;

class PartTimeCircleResponseHandler extends NetworkErrorHandler {
	final PartTimeActivity activity;

	PartTimeCircleResponseHandler(PartTimeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String data = StringUtils.bytesToString(responseBody);
		Logger.debug(PartTimeActivity.TAG, data);

		// parse json string
		ListResultBean result = JsonParser.parseCircleList(data, false);

		if (result.isSuccess()) {
			activity.circles = result.getList();

			// A null or empty list leaves circleNames as it was and sends no message, so while it
			// is still null the next tap on the circle block requests the list again.
			if (activity.circles == null || activity.circles.size() == 0) {
				return;
			}

			activity.circleNames = new String[activity.circles.size()];

			for (int i = 0; i < activity.circles.size(); i++) {
				ItemBean item = (ItemBean) activity.circles.get(i);
				activity.circleNames[i] = item.getName();
			}

			Message message = Message.obtain();
			message.what = PartTimeActivity.SHOW_CIRCLES_MESSAGE;
			activity.handler.sendMessage(message);
		} else {
			ToastUtils.showToast(activity.getActivity(), "获取数据失败！");
		}
	}
}
