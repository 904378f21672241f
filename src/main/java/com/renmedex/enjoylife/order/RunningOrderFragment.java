/*
 * Shows a running task list, paged by creation time. loadOrders sends the user's circle and id
 * with the createtime cursor. OrderListCallback appends each page to orders and updates
 * isFirstPage, totalCount, hasMore and the cursor, and OrderAdapter redraws from orders. These
 * fields are package-private because the callbacks, adapter and listeners change them directly.
 * onCreateView must run before loadOrders, completeOrder or refresh, since it creates
 * pullListView, orders and adapter.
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
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** 抢单Fragment */
public class RunningOrderFragment extends Fragment {
    /**
     * Logging tag; OrderListCallback and CompleteOrderCallback also log under it.
     */
    static String tag = "RunningOrderFragment";
    
    PullToRefreshListView pullListView;
    private ListView listView;
    private OnPullListener refreshListener;
    
    /**
     * Created along with the fragment. refresh posts message 1 to it, so loadOrders runs only
     * after refresh has returned.
     */
    private Handler handler = new OrderRefreshHandler(this);
    
    boolean isFirstPage = true; //是不是第一页
    boolean hasMore = true; //是否有更多
    int totalCount; //数据总数目
    String lastCreateTime = ""; //接口返回数据的最后一条item的creatime
    
    LayoutInflater inflater;
    ArrayList orders; //抢单数据
    OrderAdapter adapter;
    
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init comes first because refreshListener must exist before setOnRefreshListener, and the
        // inflater field it sets is what the adapter inflates rows with.
        init();
        
        View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.activity_xsorder_listview);
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        pullListView.setPullRefreshEnabled(false);
        pullListView.setOnRefreshListener(refreshListener);
        pullListView.doPullRefreshing(true, 0);
        
        listView = pullListView.getRefreshableView();
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.commen_content_line)));
        // The 15 dp gap is converted to pixels for the screen's density.
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));
        
        orders = new ArrayList();
        adapter = new OrderAdapter(this);
        listView.setAdapter(adapter);
        
        return view;
    }
    
    private void init() {
        inflater = LayoutInflater.from(getActivity());
        refreshListener = new OrderRefreshListener(this);
        // The cursor starts at the current time, in the same pattern the callback uses for later
        // pages.
        lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
    }
    
    /**
     * 更新刷新时间
     */
    final void updateLastUpdatedLabel() {
        String label = formatTime(System.currentTimeMillis());
        pullListView.setLastUpdatedLabel(label);
    }
    
    /**
     * 获取订单列表
     */
    final void loadOrders() {
        RequestParams params = new RequestParams();
        params.put("circle_id", UserPrefs.getInstance(getActivity()).getUserCircle());
        params.put("status", "on");
        params.put("type", "2");
        params.put("id", UserPrefs.getInstance(getActivity()).getUserId());
        // The cursor is sent even when empty, unlike the package list, which drops it.
        params.put("createtime", lastCreateTime);
        
        Logger.log(tag, params.toString());
        ApiClient.request(ApiConfig.LUCKY_TASK_LIST_URL, params,
                new OrderListCallback(this, getActivity()));
    }
    
    /**
     * 完成订单
     */
    final void completeOrder(String orderId, int position) {
        // position is the row that CompleteOrderCallback removes when the server confirms.
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        params.put("sender_id", UserPrefs.getInstance(getActivity()).getUserId());
        params.put("status", "complete");
        ApiClient.request(ApiConfig.LUCKY_TASK_UPDATE_URL, params,
                new CompleteOrderCallback(this, getActivity(), position));
    }
    
    /**
     * Starts the list over: rows are cleared, paging is reopened and the cursor goes back to now.
     * isFirstPage is reset so the next reply sets a new total, and the load itself runs 50 ms
     * later through the handler.
     */
    public void refresh() {
        // Calling removeAll with the list itself empties it.
        orders.removeAll(orders);
        adapter.notifyDataSetChanged();
        hasMore = true;
        pullListView.setHasMoreData(hasMore);
        
        pullListView.doPullRefreshing(true, 0);
        
        lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
        isFirstPage = true;
        handler.sendEmptyMessageDelayed(1, 50);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so while no row is shown this replaces init's cursor
        // and an empty createtime is sent. With rows shown the cursor stays for the next page.
        if (orders.isEmpty())
            lastCreateTime = "";
    }
    
    /**
     * Formats a millisecond time as "MM-dd HH:mm", so 5 March at 14:07 gives "03-05 14:07"; 0
     * gives an empty label.
     */
    private String formatTime(long time) {
        if (0 == time) {
            return "";
        }
        return dateFormat.format(new Date(time));
    }
}
