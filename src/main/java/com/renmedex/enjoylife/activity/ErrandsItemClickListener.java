package com.renmedex.enjoylife.activity;

import android.view.View;

import com.ssx.five.model.InfoBean;
import com.ssx.five.view.CycleViewListener;

class ErrandsItemClickListener implements CycleViewListener {

    private final RewardErrandsActivity activity;

    ErrandsItemClickListener(RewardErrandsActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onImageClick(InfoBean imageInfo, int postion, View imageView) {
        activity.cycleViewPager.handleClick();

    }

}
