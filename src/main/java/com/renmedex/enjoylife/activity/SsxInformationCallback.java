/*
 * Fills SsxInformationActivity's header from the profile reply: title, portrait, name, number,
 * tags, rating and comment count. The parsed bean is kept on the activity. The count stored here
 * is the value SsxCommentsCallback compares against to end paging. If parsing gives null, a toast
 * is shown and the header stays unchanged.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

class SsxInformationCallback extends NetworkErrorHandler {
    final SsxInformationActivity activity;
    SsxInformationCallback(SsxInformationActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        Logger.log(str);
        activity.infoBean = JsonParser.parseUserComments(str);
        // infoBean is assigned even when it is null, so other code that reads the field sees the
        // failure too.
        if(activity.infoBean == null){
            ToastUtils.showToast(activity.getActivity(), "获取数据失败！");
        }else{
            activity.titleText.setText(activity.infoBean.getName());
            ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + activity.infoBean.getImageUrl(), activity.portraitImage, activity.app.userPortraitOptions());
            activity.nameAndPhoneText.setText(activity.infoBean.getName());
            StringUtils.setFormattedText(activity.numText, "" + activity.infoBean.getNum());
            // tagList is assigned before showTags is called.
            activity.tagList = activity.infoBean.getTags();
            activity.showTags();
            // The rating arrives as a string, and Float.valueOf turns "4.5" into 4.5 for the
            // RatingBar. A non-numeric rating throws NumberFormatException.
            activity.ratingBar.setRating(Float.valueOf(activity.infoBean.getRating()));
            activity.ratingNumText.setText(activity.infoBean.getRating());
            activity.count = activity.infoBean.getCount();
            StringUtils.setFormattedText(activity.evaluateText, "" + activity.count);
        }
    }
}
