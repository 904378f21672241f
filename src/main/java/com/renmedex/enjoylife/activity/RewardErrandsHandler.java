/*
 * Handles the advert-list response for RewardErrandsActivity. It parses the body into an article
 * list and, on a successful result, stores the articles in the activity. It builds the cycle view
 * pager only when that list has entries. A null parse or an unsuccessful result shows a toast
 * instead.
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

class RewardErrandsHandler extends NetworkErrorHandler {

    private final RewardErrandsActivity activity;

    RewardErrandsHandler(RewardErrandsActivity baseActivity, Context context) {
        super(context);
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        String msg = StringUtils.bytesToString(responseBody);
        Logger.log(msg);
        ArticleListBean articles = JsonParser.parseArticleList(msg);

        if(articles != null && articles.getResult().isSuccess()){
            // adverts is replaced even when the new list is empty; the pager is then not set up.
            activity.adverts = articles.getArticles();

            if(activity.adverts.size() != 0){
                activity.setupCycleViewPager();
            }

        }else{
            // This toast covers both a body that could not be parsed and a server result marked
            // unsuccessful.
            ToastUtils.showToast(activity.getActivity(), "获取广告信息失败！");

        }


    }

}
