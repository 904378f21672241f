/*
 * Handles the latest-news reply for MainActivity: the body is parsed into a news detail stored in
 * selectedBean, and the popup opens only when that parse gives a bean. selectedBean is overwritten
 * even with null; onFailure is not overridden, so errors go to NetworkErrorHandler.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

import cz.msebera.android.httpclient.Header;

class LatestNewsResponseHandler extends NetworkErrorHandler {

    final MainActivity activity;

    LatestNewsResponseHandler(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String response = StringUtils.bytesToString(bytes);
        Logger.log(response);
        this.activity.selectedBean = JsonParser.parseNewsDetail(response);
        if (this.activity.selectedBean != null) {
            this.activity.showNewsPopup();
        }

    }
}
