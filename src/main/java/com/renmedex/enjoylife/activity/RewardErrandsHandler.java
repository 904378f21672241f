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
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

        String msg = StringUtils.bytesToString(arg2);
        Logger.log(msg);
        ArticleListBean articles = JsonParser.parseArticleList(msg);

        if(articles != null && articles.getResult().isSuccess()){
            activity.tasks = articles.getArticles();

            if(activity.tasks.size() != 0){
                activity.setupCycleViewPager();
            }

        }else{
            ToastUtils.showToast(activity.getActivity(), "获取广告信息失败！");

        }


    }

}
