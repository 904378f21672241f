/*
 * Handles the banner request's response for RpbfActivity. It parses the body as an article list
 * and stores the articles in activity.bannerItems, then builds the cycling pager. A null parse or
 * an unsuccessful result shows a failure toast. Transport errors go to NetworkErrorHandler,
 * because onFailure is not overridden.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ArticleListBean;

import cz.msebera.android.httpclient.Header;

/**
 * 广告回调类，完成后刷新视图
 */
class AdInfoResponseHandler extends NetworkErrorHandler {
	final RpbfActivity activity;
	
	AdInfoResponseHandler(RpbfActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonString = StringUtils.bytesToString(responseBody);
		Logger.log(jsonString);
		ArticleListBean response = JsonParser.parseArticleList(jsonString);
		if (response != null && response.getResult().isSuccess()) {
			activity.bannerItems = response.getArticles();
			// An empty list still replaces bannerItems, but setupCycleViewPager is skipped, so no
			// pager is built.
			if (activity.bannerItems.size() != 0) {
				activity.setupCycleViewPager();
			}
		} else {
			ToastUtils.showToast(activity.getActivity(), "获取广告信息失败！");
		}
	}
	
}
