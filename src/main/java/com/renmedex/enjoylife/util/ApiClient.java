/*
 * Sends asynchronous POST or GET requests through one shared client and hands each reply to the
 * caller's handler.
 */
package com.renmedex.enjoylife.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 异步网络请求，地址为 ApiConfig.BASE_URL + 接口路径
 */
public final class ApiClient {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	private ApiClient() {
	}

	public static void request(String path, RequestParams params, AsyncHttpResponseHandler handler) {
		// The path is joined to the base URL by plain concatenation, with no separator added.
		client.post(ApiConfig.BASE_URL + path, params, handler);
	}

	public static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
		client.get(ApiConfig.BASE_URL + path, params, handler);
	}
}
