/*
 * Handles the reply to a burst request from ShopDetailsActivity. The JSON success flag decides the
 * outcome. On success, spareCount drops by one, its label is refreshed and the item's cost is
 * subtracted from the stored Jifen total. Otherwise a failure toast is shown.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.UserPrefs;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

class ShopDetailsBonusCallback extends NetworkErrorHandler {
    final ShopDetailsActivity activity;
    ShopDetailsBonusCallback(ShopDetailsActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        Logger.log(str);
        try {
            JSONObject object = new JSONObject(str);
            // optBoolean returns false for a missing key, so such a reply counts as a failure.
            if (object.optBoolean("success")) {
                ToastUtils.showToast(activity.getActivity(), "恭喜，离奖品又近一步了");
                activity.spareCount -= 1;
                activity.spareText.setText(String.format(activity.getResources().getString(R.string.activity_shop_detail_spare), activity.spareCount+""));
                // With 100 stored and a cost of 30, 70 is written back.
                UserPrefs.getInstance(activity.getActivity()).setJifen(UserPrefs.getInstance(activity.getActivity()).getJifen() - activity.shopBean.getCost());
            } else {
                ToastUtils.showToast(activity.getActivity(), "爆发失败");
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only printed: no toast appears and no state
            // changes.
            e.printStackTrace();
        }
    }
}
