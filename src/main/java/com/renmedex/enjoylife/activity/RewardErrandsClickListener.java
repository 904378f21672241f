/*
 * Routes taps on the three errand buttons of RewardErrandsActivity to openActivity with
 * RewardDoActivity, RewardBuyActivity or RewardSendActivity. Any other view id does nothing.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;

class RewardErrandsClickListener implements View.OnClickListener {

    private final RewardErrandsActivity activity;

    RewardErrandsClickListener(RewardErrandsActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.activity_reward_do) {
            activity.openActivity(RewardDoActivity.class);
        }
        if (id == R.id.activity_reward_buy) {
            activity.openActivity(RewardBuyActivity.class);
        }
        if (id == R.id.activity_reward_send) {
            activity.openActivity(RewardSendActivity.class);
        }

    }

}
