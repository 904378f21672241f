/*
 * Handles the task-list reply for PendingOrdersFragment, parsed with parseTaskList into an
 * OrderListResult. On success it appends the TaskBean rows, decides hasMoreData from the server
 * total, ends both indicators and updates the last-updated label. It then moves createTime to the
 * last row of the page.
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
class PendingOrdersResponseHandler extends NetworkErrorHandler
{
    
    final PendingOrdersFragment fragment;

    PendingOrdersResponseHandler(PendingOrdersFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String raw = StringUtils.bytesToString(responseBody);
        Logger.log(fragment.logTag, raw);
        OrderListResult result = JsonParser.parseTaskList(raw);
        // On a failed status nothing is appended; a toast is shown and the refresh indicators are
        // reset.
        if (result.getStatus().isSuccess())
        {
            ArrayList tasks = (ArrayList) result.getList();
            fragment.orders.addAll(tasks);
            // Only the server total decides the flag. For example, a total of 4 stops loading
            // after the first page. A total of 12 leaves it true however many rows are loaded or
            // however empty a page is.
            if (result.getTotal() <= 5)
            {
                fragment.hasMoreData = false;
            }
            // notifyDataSetChanged runs before the indicators end, so the new rows are in place
            // when loading stops.
            fragment.adapter.notifyDataSetChanged();
            fragment.pullToRefreshListView.onPullDownRefreshComplete();
            fragment.pullToRefreshListView.onPullUpRefreshComplete();
            fragment.pullToRefreshListView.setHasMoreData(fragment.hasMoreData);
            fragment.updateRefreshTime();
            if (tasks.size() > 0)
            {
                // The cursor becomes the last row's creation time, read with Long.valueOf. A
                // non-numeric value throws after the rows were already appended.
                fragment.createTime = StringUtils
                        .formatDate(
                                "yyyy-MM-dd HH:mm:ss",
                                Long.valueOf(((TaskBean) tasks.get(tasks.size() - 1)).getCreateTime()));
            }
        } 
        else
        {
            // The cursor is unchanged, so the next scroll load repeats the same request.
            ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
            fragment.pullToRefreshListView.onPullDownRefreshComplete();
            fragment.pullToRefreshListView.onPullUpRefreshComplete();
        }
    }
}
