/*
 * Handles a successful reply to MainActivity's circle list request. It decodes and logs the body,
 * parses it with parseCircleList, and stores the list in owner.circles. When the list has entries,
 * it builds the parallel name array owner.circleItems and posts circlePopupMessage to
 * owner.handler to open the popup. An unsuccessful parse shows a failure toast. Failures of the
 * request itself are left to NetworkErrorHandler.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.os.Message;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ItemBean;
import com.ssx.five.model.ListResultBean;

import cz.msebera.android.httpclient.Header;

class MainCircleResponseHandler extends NetworkErrorHandler {

	final MainActivity owner;

	MainCircleResponseHandler(MainActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = StringUtils.bytesToString(responseBody);
		
		Logger.log(MainActivity.TAG, result);
		ListResultBean listBean = JsonParser.parseCircleList(result, true);
		if (listBean.isSuccess()) {
			owner.circles = listBean.getList();
			// A null or empty list returns before circleItems is assigned. circleItems then keeps
			// its earlier value, which is null if no list has loaded yet, and no popup message is
			// sent.
			if (owner.circles == null || owner.circles.size() == 0) {
				return;
			}

			// circleItems[i] is the name of circles[i], so the two share indexes.
			owner.circleItems = new String[owner.circles.size()];
			for (int i = 0; i < owner.circles.size(); i++) {
				// Each entry is cast to ItemBean, so the list must hold only ItemBean objects or a
				// ClassCastException is thrown.
				ItemBean item = (ItemBean) owner.circles.get(i);
				owner.circleItems[i] = item.getName();
			}

			Message message = Message.obtain();
			// what carries circlePopupMessage, matching the message sent from the circle button.
			message.what = owner.circlePopupMessage;
			owner.handler.sendMessage(message);
		} else {
			ToastUtils.showToast(owner.getActivity(), "获取数据失败！");
		}
	}
}
