/*
 * Fills ShopDetailsActivity's participant list one page at a time. Each reply is parsed into an
 * AttendUserListResult and the page is appended to dataList. The pull-to-refresh view is then
 * stopped and told whether more data exists. The offset moves forward only while more records
 * remain.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.AttendUserListResult;
import com.ssx.five.model.ShopUserBean;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Appends one page of burst records per reply and updates the paging state.
 */
class ShopDetailsRecordsCallback extends NetworkErrorHandler {
    final ShopDetailsActivity activity;
    ShopDetailsRecordsCallback(ShopDetailsActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        Logger.log(str);
        AttendUserListResult result = JsonParser.parseUserList(str);
        if(result != null && result.isSuccess()){
            List<ShopUserBean> list = result.getList();
            // showAction makes the list height be set only once, from the total in the first
            // successful reply.
            if(activity.showAction){
                activity.updateListHeight(result.getTotal());
                activity.showAction = false;
            }
            activity.dataList.addAll(list);
            // Paging ends once the loaded count reaches the total. loadFirst also
            // serves as the has-more flag.
            if(activity.dataList.size() >= result.getTotal()){
                activity.loadFirst = false;
            }
            activity.adapter.notifyDataSetChanged();
            // Both indicators are stopped, whichever pull started the load.
            activity.refreshListView.onPullDownRefreshComplete();
            activity.refreshListView.onPullUpRefreshComplete();
            activity.refreshListView.setHasMoreData(activity.loadFirst);
            // Example with a total of 12 and pages of 5: after two replies the list holds 10 and
            // offset is 10. The third reply brings the list to 12, loadFirst becomes false, and
            // offset stays at 10.
            if(activity.loadFirst){
                activity.offset += 5;
            }
        }else{
            ToastUtils.showToast(activity.getActivity(), "获取列表失败！");
            activity.refreshListView.onPullDownRefreshComplete();
            activity.refreshListView.onPullUpRefreshComplete();
        }
    }
}
