/*
 * Receives the result of submitting a task. On a successful result it opens PayActivity with the
 * new order's id and number plus the task's price, type and text, then finishes this screen. On a
 * transport failure or an unsuccessful result it clears submitting so the user can submit again.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.content.Intent;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.PairBean;
import com.ssx.five.model.TaskBean;

import cz.msebera.android.httpclient.Header;

/**
 * 提交订单，得到订单号，跳转的付款方式选择页面
 */
class SendSubmitCallback extends NetworkErrorHandler {
	final RewardSendActivity activity;
	/**
	 * The task captured at submit time; its values fill the payment extras even if the form
	 * changes afterwards.
	 */
	private final TaskBean task;
	
	SendSubmitCallback(RewardSendActivity activity, Context context, TaskBean task){
		super(context);
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// The base error handling runs first, and then the submit guard is released.
		super.onFailure(statusCode, headers, responseBody, error);
		activity.submitting = false;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonString = StringUtils.bytesToString(responseBody);
		Logger.log(activity.tag, jsonString);
		PairBean response = JsonParser.parseIdNumberResult(jsonString);
		if (response.getResult().isSuccess()) {
			Intent intent = new Intent(activity.getActivity(),
					PayActivity.class);
			// The "from" extra marks to PayActivity which flow started the payment.
			intent.putExtra("from", "do");
			intent.putExtra("orderId", response.getOrderId());
			intent.putExtra("orderNum", response.getOrderNum());
			intent.putExtra("price", task.getPrice());
			intent.putExtra("title", task.getType());
			intent.putExtra("body", task.getTask());
			activity.startActivity(intent);
			// Finishing removes the send form from the back stack, so going back from payment does
			// not return to the order just placed.
			activity.finish();
		} else {
			ToastUtils.showToast(activity.getActivity(),
					"下单失败");
			activity.submitting = false;
		}
	}

}
