/*
 * Forwards a click on any image of the cycle view to the activity's cycleViewPager.handleClick(),
 * ignoring which image and position were clicked.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.ssx.five.model.InfoBean;
import com.ssx.five.view.CycleViewListener;

class ErrandsItemClickListener implements CycleViewListener {

    private final RewardErrandsActivity activity;

    ErrandsItemClickListener(RewardErrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(InfoBean imageInfo, int position, View imageView) {
        activity.cycleViewPager.handleClick();

    }

}
