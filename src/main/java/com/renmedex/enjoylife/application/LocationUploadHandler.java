/*
 * Handles the server reply to uploadLocation by decoding the body to text and logging it; nothing
 * is parsed or shown to the user, and every other callback is inherited from NetworkErrorHandler.
 */
package com.renmedex.enjoylife.application;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;

import cz.msebera.android.httpclient.Header;

class LocationUploadHandler extends NetworkErrorHandler{

	final SsxApplication application;
	LocationUploadHandler(SsxApplication application,Context context) {
		super(context);
		this.application = application;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonStr = StringUtils.bytesToString(responseBody);
		Logger.debug("SsxApplication", "jsonStr: " + jsonStr);
	}
}
