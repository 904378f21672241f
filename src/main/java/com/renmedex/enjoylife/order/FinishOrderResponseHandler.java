/*
 * Handles the finished-orders reply, parsed with parseTaskList into an OrderListResult. Its
 * TaskBean rows are appended to the fragment's orders, and the total is recorded on the first
 * reply after a refresh. It also updates hasMoreData, the indicators and the createTime cursor. A
 * failed status shows a toast and only stops the indicators.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.OrderListResult;
import com.ssx.five.model.TaskBean;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * 请求订单列表返回结果
 */
class FinishOrderResponseHandler extends NetworkErrorHandler
{
    
    final FinishOrderFragment fragment;

    FinishOrderResponseHandler(FinishOrderFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String raw = StringUtils.bytesToString(responseBody);
        Logger.log(FinishOrderFragment.logTag, raw);
        OrderListResult result = JsonParser.parseTaskList(raw);
        if (result.getStatus().isSuccess())
        {
            ArrayList tasks = (ArrayList) result.getList();
            // Rows are appended, never replaced, so clearing the list for a refresh is up to the
            // fragment.
            fragment.orders.addAll(tasks);
            if (fragment.refreshing)
            {
                // Later pages keep the total recorded from the first reply.
                fragment.totalCount = result.getTotal();
                fragment.refreshing = false;
            }
            
            // Loading stops once the total is reached or a page comes back empty. For example,
            // with a total of 12 and pages of 5, 5 and 2, it stops after the third page.
            if (fragment.totalCount <= fragment.orders.size() || tasks.isEmpty())
                fragment.hasMoreData = false;
            fragment.adapter.notifyDataSetChanged();
            // Both indicators are ended whichever started the load, and setHasMoreData then
            // disables further loading once the flag is false.
            fragment.pullToRefreshListView.onPullDownRefreshComplete();
            fragment.pullToRefreshListView.onPullUpRefreshComplete();
            fragment.pullToRefreshListView.setHasMoreData(fragment.hasMoreData);
            fragment.updateRefreshTime();
            if (tasks.size() > 0)
            {
                // The next request continues after this page's last row. Its creation time is read
                // with Long.valueOf, which throws on non-numeric input.
                fragment.createTime = StringUtils
                        .formatDate(
                                "yyyy-MM-dd HH:mm:ss",
                                Long.valueOf(((TaskBean) tasks.get(tasks.size() - 1)).getCreateTime()));
            }
        } 
        else
        {
            // Rows, flags and cursor are left untouched, so the next load repeats the same
            // request.
            ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
            fragment.pullToRefreshListView.onPullDownRefreshComplete();
            fragment.pullToRefreshListView.onPullUpRefreshComplete();
        }
    }
}
