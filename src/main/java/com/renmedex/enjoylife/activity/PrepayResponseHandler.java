/*
 * Handles the server's WeChat prepay reply for PayActivity. A non-empty body whose result_code is
 * SUCCESS is copied field by field into a PayReq and sent through wxApi to open WeChat payment.
 * Any other result_code, a JSON error or an empty body clears payInProgress so the user can submit
 * again. Network failures are left to NetworkErrorHandler.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

class PrepayResponseHandler extends NetworkErrorHandler {

    final PayActivity activity;

    PrepayResponseHandler(PayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (responseBody != null && responseBody.length > 0) {
            PayReq req;
            String respString = StringUtils.bytesToString(responseBody);
            try {
                Log.i(activity.tag, respString);
                JSONObject json = new JSONObject(respString);
                // getString throws JSONException if result_code is missing, and the catch below
                // treats that like a failed reply.
                if (!json.getString("result_code").equals("SUCCESS")) {
                    Log.i(activity.tag, "返回数据失败！");
                    activity.payInProgress = false;
                    return;
                }
                req = new PayReq();
                // Each PayReq field comes from the matching key. A missing key throws before
                // sendReq, so nothing is sent.
                req.appId = json.getString("appid");
                req.partnerId = json.getString("mch_id");
                req.prepayId = json.getString("prepay_id");
                req.nonceStr = json.getString("nonce_str");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("packageValue");
                req.sign = json.getString("sign");
                ToastUtils.showToast(activity.getActivity(), "正常调起支付");
                activity.wxApi.sendReq(req);

            } catch (JSONException e) {

                e.printStackTrace();
                activity.payInProgress = false;
            }

        } else {
            Log.d("PAY_GET", "服务器请求错误");
            ToastUtils.showToast(activity.getActivity(), "服务器请求错误");
            activity.payInProgress = false;
        }
    }
}
