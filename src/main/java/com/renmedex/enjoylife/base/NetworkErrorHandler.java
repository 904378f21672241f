/*
 * Shared failure path for the app's asynchronous HTTP callbacks: subclasses supply onSuccess, and
 * any failed request is logged with its status and error, then shown to the user as one fixed
 * toast through the context given at construction.
 */
package com.renmedex.enjoylife.base;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求回调基类：请求失败时提示
 */
public abstract class NetworkErrorHandler extends AsyncHttpResponseHandler {

	private final Context context;

	public NetworkErrorHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.log("NetworkErrorHandler", statusCode + " " + error);
		ToastUtils.showToast(context, "网络连接失败，请稍后再试！");
	}
}
