/*
 * Shows a paged list of package orders for the user, paged by creation time like the task list.
 * loadPackages asks for the user's packages with the createtime cursor. PackageListCallback
 * appends each page to orders and updates isFirstPage, totalCount, hasMore and the cursor, and
 * PackageAdapter draws the rows. completeOrder sends a completion, and CompletePackageCallback
 * drops the row on success. Within these files loadPackages runs only from the handler message
 * that refresh posts and from the pull-up listener, since onCreateView starts no load.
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

/** 进行中派件Fragment */
public class RunningPackageFragment extends Fragment {
    
    private final String tag = "RunningPackageFragment";
    
    PullToRefreshListView pullListView;
    private ListView listView;
    private OnPullListener refreshListener;
    
    /**
     * refresh posts message 1 here, so the load starts 50 ms after refresh returns, once paging
     * state has been reset.
     */
    private Handler handler = new PackageRefreshHandler(this);
    
    boolean isFirstPage = true; //是不是第一页
    boolean hasMore = true; //是否有更多
    int totalCount; //数据总数目
    String lastCreateTime = ""; //接口返回数据的最后一条item的creatime
    
    LayoutInflater inflater;
    ArrayList orders; //进行中派件数据
    PackageAdapter adapter;
    
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the listener setup, because it creates refreshListener and the inflater
        // field the adapter uses.
        init();
        
        View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.activity_xsorder_listview);
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        pullListView.setPullRefreshEnabled(false);
        pullListView.setOnRefreshListener(refreshListener);
        
        listView = pullListView.getRefreshableView();
        listView.setOnItemClickListener(new PackageItemClickListener(this));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.commen_content_line)));
        // 15 dp is converted to pixels for the screen density.
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));
        
        orders = new ArrayList();
        adapter = new PackageAdapter(this);
        listView.setAdapter(adapter);
        
        return view;
    }
    
    private void init() {
        inflater = LayoutInflater.from(getActivity());
        refreshListener = new PackageRefreshListener(this);
        // Uses the same pattern PackageListCallback uses for later cursors.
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
    final void loadPackages() {
        RequestParams params = new RequestParams();
        // The list is filtered with state "complete", while completeOrder sends "completed".
        params.put("state", "complete");
        params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
        // The cursor is left out when empty, which is the case after the first onResume.
        if (!lastCreateTime.equals("")) {
            params.put("createtime", lastCreateTime);
        }
        
        Logger.log(tag, params.toString());
        ApiClient.request(ApiConfig.GET_EXPRESS_URL, params, new PackageListCallback(this, getActivity()));
    }
    
    /**
     * Sends the completion for one order. The position only lets CompletePackageCallback capture
     * the order object at that row when the request starts.
     */
    final void completeOrder(String orderId, int position) {
        RequestParams params = new RequestParams();
        params.put("state", "completed");
        params.put("id", orderId);
        params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
        ApiClient.request(ApiConfig.EDIT_EXPRESS_URL, params,
                new CompletePackageCallback(this, getActivity(), position));
    }
    
    /**
     * Starts paging over: rows are cleared, hasMore is reopened, and the first-page flag and
     * cursor are reset. loadPackages then runs 50 ms later through the handler, after this state
     * is in place.
     */
    public void refresh() {
        orders.removeAll(orders);
        adapter.notifyDataSetChanged();
        hasMore = true;
        pullListView.setHasMoreData(hasMore);
        
        pullListView.doPullRefreshing(true, 0);
        isFirstPage = true;
        lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
        handler.sendEmptyMessageDelayed(1, 50);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the first request after showing goes out without a
        // createtime. With rows shown the cursor stays for the next page.
        if (orders.isEmpty())
            lastCreateTime = "";
    }
    
    /**
     * Gives "MM-dd HH:mm" for a millisecond time, such as "03-05 14:07", and an empty string for
     * 0.
     */
    private String formatTime(long time) {
        if (0 == time) {
            return "";
        }
        return dateFormat.format(new Date(time));
    }
}
