/*
 * Loads SsxInformationActivity's comments one page at a time. Each reply is parsed into a
 * UserCommentListResult and appended to evaluateList. Then either firstLoad is cleared to end
 * paging, or createTime moves on to the last comment so the next request continues from there.
 * Finally the pull-to-refresh view is stopped and told whether more pages exist.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ContactBean;
import com.ssx.five.model.UserCommentListResult;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class SsxCommentsCallback extends NetworkErrorHandler {
    final SsxInformationActivity activity;
    SsxCommentsCallback(SsxInformationActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        Logger.log(str);
        UserCommentListResult result = JsonParser.parseEvaluations(str);
        if(result != null && result.isSuccess()){
            List<ContactBean> list = result.getList();
            activity.evaluateList.addAll(list);
            // Paging stops when the loaded list size equals count or a page comes back empty.
            if(activity.evaluateList.size() == activity.count || list.isEmpty()){
                activity.firstLoad = false;
            } else {
                // The cursor for the next page is the last item's createTime, a numeric string
                // parsed as a long and formatted as yyyy-MM-dd HH:mm:ss.
                activity.createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", Long.parseLong(list.get(list.size() - 1).getCreateTime()));
            }
            activity.evaluateAdapter.notifyDataSetChanged();
            activity.evaluateListView.onPullDownRefreshComplete();
            activity.evaluateListView.onPullUpRefreshComplete();
            activity.evaluateListView.setHasMoreData(activity.firstLoad);
        }else {
            activity.evaluateListView.onPullDownRefreshComplete();
            activity.evaluateListView.onPullUpRefreshComplete();
            ToastUtils.showToast(activity.getActivity(), "获取用户评论失败！");
        }
    }
}
