/*
 * Calls shareToTimeline on the red-envelope activity for any click, without checking which view
 * was clicked.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

/**
 * 分享按钮：分享邀请页到微信朋友圈
 */
class RedEnvelopeClickListener implements View.OnClickListener {
    final GetRedEnvelopeActivity activity;

    RedEnvelopeClickListener(GetRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToTimeline();
    }
}
