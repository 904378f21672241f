/*
 * Handles the tag-list response for EvaluateActivity. Only onSuccess is overridden, so failures
 * are left to NetworkErrorHandler. A successful body is parsed into the activity's tagList, and
 * the activity is asked to show the tags only when that list has entries.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Response handler for EvaluateActivity.
 */
class EvaluateListHandler extends NetworkErrorHandler {

    private final EvaluateActivity activity;

    EvaluateListHandler(EvaluateActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        String msg = StringUtils.bytesToString(responseBody);
        Logger.log(msg);

        // tagList is overwritten even when parsing gives null or an empty list. In that case
        // tagViews keeps whatever it held before, and showTags is not called.
        activity.tagList = JsonParser.parseTitleList(msg);
        if(activity.tagList != null &&
                activity.tagList.size() != 0){

            // A fresh tagViews list is created before showTags, so tags from an earlier response
            // are not added to again.
            activity.tagViews = new ArrayList<>();
            activity.showTags();

        }
    }

}
