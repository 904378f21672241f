/*
 * One listener for two SsxInformationActivity views. Tapping the portrait opens the enlarged image
 * through showBigImage. Tapping the enlarged layout dismisses the popup and clears both view
 * fields.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

class SsxInformationClickListener implements View.OnClickListener {
    final SsxInformationActivity activity;
    SsxInformationClickListener(SsxInformationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(v == activity.bigImageLayout){
            activity.popupWindow.dismiss();
            activity.bigImageLayout = null;
            activity.bigImage = null;
        }else if(v == activity.portraitImage){
            activity.showBigImage();
        }
    }
}
