/*
 * Shows the current user's completed package orders, one page at a time, in a pull-to-refresh
 * list. onCreateView builds the list and wires the refresh listener, item clicks and adapter, but
 * it sends no request itself. requestOrders posts the query. CompletedPackagesResponseHandler then
 * appends rows to orders, sets totalCount and hasMoreData, and moves createTime to the last row
 * received. refreshOrders clears everything and asks CompletedPackagesHandler to request again
 * after 50 ms. onResume drops the cursor while the list is empty.
 */
package com.renmedex.enjoylife.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.ssx.five.model.OrderBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 已完成的包裹订单 Fragment
 */
public class CompletedPackagesFragment extends Fragment
{
    private ListView listView;
    LayoutInflater inflater;
    private final String logTag = "FinishPackageFragment";
    CompletedPackagesAdapter adapter;
    /**
     * Raw list of OrderBean rows, shared with the adapter, the item click listener and the
     * response handler. It is only created in onCreateView, so refreshOrders and any response must
     * come after that.
     */
    ArrayList orders;
    /**
     * Cleared by the response handler once the total is reached or a page is empty. Only
     * refreshOrders sets it back to true.
     */
    boolean hasMoreData = true;
    PullToRefreshListView pullToRefreshListView;
    /**
     * Month-day hour:minute pattern, used only for the last-updated label.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Paging cursor in "yyyy-MM-dd HH:mm:ss" form. It is set to the current time by initState and
     * refreshOrders, and replaced by the last row's creation time after each non-empty page.
     */
    String createTime = "";
    private OnPullListener refreshListener;
    /**
     * Server-reported number of orders, recorded from the first response after a refresh and
     * compared with orders.size().
     */
    int totalCount;
    /**
     * Stays true until the first response after a refresh has recorded totalCount.
     */
    boolean refreshing = true;
    /**
     * Turns message 1 into a requestOrders call on the thread this Handler is bound to.
     */
    private Handler handler = new CompletedPackagesHandler(this);

    /**
     * 格式化时间戳
     */
    private String formatTime(long time)
    {
        // A zero timestamp gives an empty label instead of the epoch time.
        return (0 == time ? "" : timeFormat.format(new Date(time)));
    }

    /**
     * 初始化字段
     */
    private void initState()
    {
        this.inflater = LayoutInflater.from(getActivity());
        refreshListener = new CompletedPackagesRefreshListener(this);
        createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
    }

    /**
     * 请求已完成订单列表
     */
    final void requestOrders()
    {
        RequestParams params = new RequestParams();
        params.put("state", "completed");
        params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
        // The cursor is omitted while empty, as after the first onResume.
        if (!createTime.equals(""))
        {
            params.put("createtime", createTime);
        }
        // Logs the outgoing parameters under this fragment's tag before the request is sent.
        Logger.log(logTag, params.toString());
        ApiClient.request(ApiConfig.GET_EXPRESS_URL, params, new CompletedPackagesResponseHandler(this, getActivity()));
    }

    /**
     * 更新刷新时间
     */
    final void updateRefreshTime()
    {
        String label = formatTime(System.currentTimeMillis());
        pullToRefreshListView.setLastUpdatedLabel(label);
    }

    public void refreshOrders()
    {
        // Removing the list from itself empties it. notifyDataSetChanged then drops the stale rows
        // from the screen before new data arrives.
        orders.removeAll(orders);
        adapter.notifyDataSetChanged();
        hasMoreData = true;
        pullToRefreshListView.setHasMoreData(hasMoreData);
        // Shows the refresh indicator immediately. The response handler ends it on both success
        // and a failed status.
        pullToRefreshListView.doPullRefreshing(true, 0L);
        refreshing = true;
        // Restarts paging from the current time, so the next request fetches the newest page
        // rather than continuing after old rows.
        createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
        // The request is sent through CompletedPackagesHandler 50 ms later, not called directly
        // here.
        handler.sendEmptyMessageDelayed(1, 50L);
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        initState();
        View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.activity_xsorder_listview);
        // Both pull gestures are turned off below and only scroll loading stays enabled, so new
        // pages come only through the refresh listener.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        pullToRefreshListView.setPullRefreshEnabled(false);
        pullToRefreshListView.setOnRefreshListener(refreshListener);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(new CompletedPackageItemClickListener(this));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.commen_content_line)));
        // The 15 dp gap between rows is converted to pixels for the current screen density.
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15));
        // orders is created before the adapter is attached, so the adapter never sees a null list
        // from this fragment.
        orders = new ArrayList<OrderBean>();
        adapter = new CompletedPackagesAdapter(this);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs after onCreateView, so it overrides the time set in initState while no row is
        // shown; the next request then omits createtime unless refreshOrders sets it again. With
        // rows shown the cursor stays, so the next page follows them.
        if (orders.isEmpty())
            createTime = "";
    }
}
