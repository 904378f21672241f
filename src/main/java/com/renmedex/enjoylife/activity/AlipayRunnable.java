/*
 * Runs the Alipay payment for a prepared order string and hands the SDK's raw result string to
 * activity.handler as a message with what 1. pay blocks, so this should run off the main thread.
 */
package com.renmedex.enjoylife.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {


    final PayActivity activity;
    private final String orderInfo;

    AlipayRunnable(PayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        final String rsp;
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity.getActivity());
        // 调用支付接口，获取支付结果
        rsp = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = rsp;
        activity.handler.sendMessage(msg);
    }
}
