/*
 * Gate for the burst button. requestBurst runs only while spareCount is positive; otherwise a
 * toast is shown. Successful bursts lower spareCount, so repeated taps stop at zero.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.util.ToastUtils;

class ShopDetailsBonusClickListener implements View.OnClickListener {
    final ShopDetailsActivity activity;
    ShopDetailsBonusClickListener(ShopDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.spareCount > 0) {
            activity.requestBurst();
        } else {
            ToastUtils.showToast(activity.getActivity(), "闪金不足，评论可获得闪金哦");
        }
    }
}
