package com.renmedex.enjoylife.activity;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

/**
 * Receives the signing reply. On success it stores "sign" in signedContent and calls
 * startAliPay.
 */
class SignResponseHandler extends NetworkErrorHandler {

    final PayActivity activity;

    SignResponseHandler(PayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {

        // Keeps the base error handling, then frees the pay button.
        super.onFailure(statusCode, headers, responseBody, e);
        activity.payInProgress = false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String res = StringUtils.bytesToString(responseBody);
        Logger.log(activity.tag, res);
        try {

            JSONObject jobj = new JSONObject(res);
            // A missing or false "success" frees the pay button, so the user can try again.
            if (jobj.optBoolean("success")) {
                activity.signedContent = jobj.optString("sign");
                activity.startAliPay();
            } else {
                activity.payInProgress = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.payInProgress = false;
        }
    }
}
