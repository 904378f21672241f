/*
 * Handles the server reply to an order submission from RewardBuyActivity. An accepted order opens
 * PayActivity with the new order's id and number plus the task's price, type and text, then
 * finishes the buy screen. A rejected order or a network failure clears isSubmitting so the user
 * can submit again. NetworkErrorHandler reports the network failure itself.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.PairBean;
import com.ssx.five.model.TaskBean;

class OrderResponseHandler extends NetworkErrorHandler {

    final RewardBuyActivity activity;
    /**
     * The submitted task, whose price, type and task text become PayActivity's price, title and
     * body.
     */
    private final TaskBean goods;

    OrderResponseHandler(RewardBuyActivity activity, Context context, TaskBean goods) {
        super(context);
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        super.onFailure(statusCode, headers, responseBody, error);
        activity.isSubmitting = false;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte[] responseBody) {
        String response = StringUtils.bytesToString(responseBody);
        Logger.log("RewardBuyActivity", response);
        PairBean order = JsonParser.parseIdNumberResult(response);
        if (order.getResult().isSuccess()) {
            Intent intent = new Intent(activity.getActivity(), PayActivity.class);
            intent.putExtra("from", "do");
            intent.putExtra("orderId", order.getOrderId());
            intent.putExtra("orderNum", order.getOrderNum());
            intent.putExtra("price", goods.getPrice());
            intent.putExtra("title", goods.getType());
            intent.putExtra("body", goods.getTask());
            activity.startActivity(intent);
            // Finishing here means going back from PayActivity does not return to the filled-in
            // form.
            activity.finish();
        } else {
            activity.isSubmitting = false;
            ToastUtils.showToast(activity.getActivity(), "下单失败");
        }
    }
}
