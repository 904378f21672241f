/*
 * Handles the server reply to a RewardDoActivity order. On failure or a refused result it clears
 * the activity's submitting flag so the form can be sent again. On success it opens PayActivity
 * with the new order's id and number plus the task's price, type and description. It then finishes
 * the form.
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
 * Order submission response handler for RewardDoActivity.
 */
class RewardDoSubmitHandler extends NetworkErrorHandler {

    private final RewardDoActivity activity;
    private final TaskBean order;

    RewardDoSubmitHandler(RewardDoActivity baseActivity, Context context, TaskBean task) {
        super(context);

        this.activity = baseActivity;
        this.order = task;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // The base class handles the error first; clearing submitting lets RewardDoClickListener
        // accept another submit tap.
        activity.submitting = false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        String msg = StringUtils.bytesToString(responseBody);
        Logger.log(activity.tag, msg);

        // The parsed result carries the success flag plus the orderId and orderNum passed to the
        // payment screen.
        PairBean result = JsonParser.parseIdNumberResult(msg);

        if(result.getResult().isSuccess()){
            // "from" is set to "do" on the payment intent. order is the task passed in when the
            // request was made.
            Intent intent = new Intent(activity.getActivity(), PayActivity.class);
            intent.putExtra("from", "do");
            intent.putExtra("orderId",result.getOrderId());
            intent.putExtra("orderNum", result.getOrderNum());
            intent.putExtra("price", order.getPrice());
            intent.putExtra("title", order.getType());
            intent.putExtra("body", order.getTask());
            activity.startActivity(intent);
            // Finishing the form means Back from the payment screen does not return to it.
            activity.finish();

        }else{
            activity.submitting = false;

            ToastUtils.showToast(activity.getActivity(), "下单失败");
        }

    }

}
