/*
 * Shows the user's task orders of type "1" in a pull-to-refresh list that grows as the user
 * scrolls. onCreateView builds the list, starts the indicator, creates orders and the adapter, and
 * sends the first request. Each later scroll load calls requestOrders with the current createTime.
 * PendingOrdersResponseHandler appends the reply, sets hasMoreData and moves createTime to the
 * last row received. There is no path that clears the list or resets the flags.
 */
package com.renmedex.enjoylife.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.TaskBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 悬赏订单列表 Fragment
 */
public class PendingOrdersFragment extends Fragment
{
    private ListView listView;
    LayoutInflater inflater;
    /**
     * Package-visible so PendingOrdersResponseHandler logs its replies under the same tag.
     */
    String logTag = "XuanShangOrderFragment";
    PendingOrdersAdapter adapter;
    /**
     * Holds TaskBean rows appended by PendingOrdersResponseHandler. Nothing in this class ever removes rows,
     * so each response adds to what is already shown.
     */
    ArrayList orders;
    /**
     * Set to false only by the response handler, and never set back to true.
     */
    boolean hasMoreData = true;
    PullToRefreshListView pullToRefreshListView;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Paging cursor in "yyyy-MM-dd HH:mm:ss" form. It starts at the current time in initState and
     * then follows the last row of each non-empty page.
     */
    String createTime;
    private OnPullListener refreshListener;


    /**
     * 格式化时间戳
     */
    private String formatTime(long time)
    {
        return (0 == time ? "" : timeFormat.format(new Date(time)));
    }

    /**
     * 初始化字段
     */
    private void initState()
    {
        this.inflater = LayoutInflater.from(getActivity());
        refreshListener = new PendingOrdersRefreshListener(this);
        // Starting the cursor at the current time makes the first request fetch the newest orders.
        createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
    }

    /**
     * 请求订单列表
     */
    final void requestOrders()
    {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("id", UserPrefs.getInstance(getActivity()).getUserId());
        // The cursor is always sent, since it is set in initState before the first request.
        params.put("createtime", createTime);
        Logger.log(logTag, params.toString());
        // The response is appended to orders by PendingOrdersResponseHandler.
        ApiClient.request(ApiConfig.LUCKY_TASK_LIST_URL, params, new PendingOrdersResponseHandler(this, getActivity()));
    }

    /**
     * 更新刷新时间
     */
    final void updateRefreshTime()
    {
        String label = formatTime(System.currentTimeMillis());
        pullToRefreshListView.setLastUpdatedLabel(label);
    }


    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        initState();
        View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.activity_xsorder_listview);
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        pullToRefreshListView.setPullRefreshEnabled(false);
        pullToRefreshListView.setOnRefreshListener(refreshListener);
        // The indicator is shown before the first request. The response handler ends it on both
        // success and failure.
        pullToRefreshListView.doPullRefreshing(true, 0L);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(new PendingOrderItemClickListener(this));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.commen_content_line)));
        // A 15 dp gap between rows, converted to pixels for the screen density.
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15));
        // A new empty list replaces the old one each time the view is recreated, while initState
        // has reset createTime to now.
        orders = new ArrayList<TaskBean>();
        adapter = new PendingOrdersAdapter(this);
        listView.setAdapter(adapter);
        // The first page is requested as soon as the view is built. Later pages come through
        // PendingOrdersRefreshListener.
        requestOrders();
        return view;
    }
}
