/*
 * Handles taps on PayActivity's two payment-method selectors and its submit button. The selectors
 * swap the checked images and set weixinSelected. Submit sets payInProgress, then either sends the
 * WeChat order with the price formatted to two decimals or builds the Alipay order string and
 * requests a signature. payInProgress blocks repeat submits until a response handler such as
 * PrepayResponseHandler clears it after a failure.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

class PayClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_pay_wx) {
            // Tapping WeChat when it is already chosen changes nothing.
            if (!activity.weixinSelected) {
                activity.wxSelector.setImageResource(R.drawable.pay_selected);
                activity.aliSelector.setImageResource(R.drawable.pay_unselect);
                activity.weixinSelected = true;
            }
        } else if (id == R.id.activity_pay_alipay) {
            activity.wxSelector.setImageResource(R.drawable.pay_unselect);
            activity.aliSelector.setImageResource(R.drawable.pay_selected);
            activity.weixinSelected = false;
        } else if (id == R.id.activity_pay_submit) {
            // A second tap while a payment is pending only shows a toast.
            if (activity.payInProgress) {
                ToastUtils.showToast(activity.getActivity(), "已提交支付！");
            } else {
                activity.payInProgress = true;
                if (activity.weixinSelected) {

                    activity.submitOrder(activity.title + ": " + activity.body, StringUtils.formatDouble(activity.totalPrice, 2), activity.orderId);

                } else {
                    // An empty attach becomes "0" so that Double.valueOf can parse it.
                    if (activity.attach.equals("")) activity.attach = "0";
                    // Example: attach "3" and pointRate 100 append "(.300.0)". The suffix goes on
                    // a copy of body, so a second submit does not append it again.
                    String body = activity.body + "(." + Double.valueOf(activity.attach) * activity.pointRate + ")";
                    activity.orderParams
                            = activity.buildOrderInfo(activity.orderId, activity.title, body, StringUtils.formatDouble(activity.totalPrice, 2));
                    Logger.log(activity.tag, activity.orderParams);
                    activity.requestSign();
                }
            }
        }
    }
}
