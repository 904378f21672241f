/*
 * Handles the server reply to a submitted evaluation for EvaluateActivity. The body is decoded,
 * logged and parsed into a WrapperBean. On success the user sees the award in a toast, the stored
 * Jifen total grows by that award, and the app returns to OrderActivity and finishes this screen.
 * On failure only a toast is shown.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.content.Intent;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.model.WrapperBean;

import cz.msebera.android.httpclient.Header;

class EvaluateSubmitHandler extends NetworkErrorHandler {
    final EvaluateActivity activity;
    EvaluateSubmitHandler(EvaluateActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        Logger.log(str);
        WrapperBean bean = JsonParser.parseGoldResult(str);
        if(bean.getStatus().isSuccess()){
            ToastUtils.showToast(activity.getActivity(),"评论成功," + "人品爆表，获得" + bean.getAward() + "个闪金");
            // This reads the stored total, adds to it and writes it back: with 120 stored and an
            // award of 5, 125 is saved.
            UserPrefs.getInstance(activity.getActivity()).setJifen(UserPrefs.getInstance(activity.getActivity()).getJifen()+bean.getAward());
            Intent intent = new Intent(activity.getActivity(), OrderActivity.class);
            // CLEAR_TOP brings an existing OrderActivity forward and drops the activities above it
            // instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }else {
            ToastUtils.showToast(activity.getActivity(),"评论失败");
        }
    }
}
