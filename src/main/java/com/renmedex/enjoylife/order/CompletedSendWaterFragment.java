/*
 * Lists the orders fetched with state "2" for the stored user id, loading more as the list
 * scrolls. onCreateView runs initData, sets up the list view and adapter, then calls loadData.
 * CompletedSendWaterResponseHandler appends each reply to orders, records the total from the first
 * reply, and sets hasMore. It then moves the createTime cursor to the creation time of the last
 * row received, so the next request returns orders created before it. refresh clears all of this
 * state and posts message 1 to CompletedSendWaterHandler.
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

public class CompletedSendWaterFragment extends Fragment {
	/**
	 * Log tag shared with CompletedSendWaterResponseHandler.
	 */
	static String TAG = "RunningSendWaterFragment";
	PullToRefreshListView pullListView;
	LayoutInflater inflater;
	private OnPullListener refreshListener;

	ArrayList orders;
	CompletedSendWaterAdapter adapter;

	// 数据相关
	int totalCount;
	/**
	 * Set to false by the response handler once the number of loaded rows equals totalCount. It is
	 * then passed to the list view through setHasMoreData.
	 */
	boolean hasMore = true;
	/**
	 * Formats the "last updated" label as month-day hour:minute.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	// 加载的订单标识，以这个时间为标识，加载比这个时间早的订单
	String createTime = "";

	/**
	 * While true, the next reply sets totalCount. refresh sets it back so the total is read again.
	 */
	boolean firstLoad = true;
	private Handler handler = new CompletedSendWaterHandler(this);
	private ListView listView;

	private String formatTime(long time) {
		// A zero time gives an empty label instead of a formatted epoch.
		if (0 == time) {
			return "";
		}
		return dateFormat.format(new Date(time));
	}

	private void initData() {
		inflater = LayoutInflater.from(getActivity());
		refreshListener = new CompletedSendWaterRefreshListener(this);
		// The first cursor is the current time in "yyyy-MM-dd HH:mm:ss", so the first request asks
		// for orders created before now.
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
	}

	final void loadData() {
		// 拼接网络请求参数
		RequestParams params = new RequestParams();
		params.put("state", "2");
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		// createtime is left out when the cursor is empty, which happens after onResume clears it
		// while the list is empty.
		if (!createTime.equals("")) {
			params.put("createtime", createTime);
		}
		Logger.log(TAG, params.toString());
		ApiClient.request(ApiConfig.GET_SYORDER_URL, params,
				new CompletedSendWaterResponseHandler(this, getActivity()));
	}

	final void updateRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		pullListView.setLastUpdatedLabel(time);
	}

	public void refresh() {
		// Removing the list from itself empties it. The adapter is notified before any new rows
		// arrive.
		orders.removeAll(orders);
		adapter.notifyDataSetChanged();
		hasMore = true;
		pullListView.setHasMoreData(hasMore);
		pullListView.doPullRefreshing(true, 0);
		// The cursor goes back to now and firstLoad is reset, so the next reply starts a fresh
		// page sequence and a fresh total.
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
		firstLoad = true;
		handler.sendEmptyMessageDelayed(1, 50);
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initData();
		View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);
		// Pull-down and pull-up are off and scroll loading is on. Further pages therefore come
		// only through the listener, whose pull-up callback calls loadData.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setPullRefreshEnabled(false);
		pullListView.setOnRefreshListener(refreshListener);
		listView = pullListView.getRefreshableView();
		listView.setOnItemClickListener(new CompletedSendWaterItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));
		// The 15dp divider height is converted to pixels for the current screen density.
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));
		// orders and the adapter are created before loadData because the response handler appends
		// to the first and notifies the second.
		orders = new ArrayList();
		adapter = new CompletedSendWaterAdapter(this);
		listView.setAdapter(adapter);

		loadData();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs after onCreateView has already sent the first request with a cursor. While no
		// row is shown, later loads go without createtime until a response sets it again. With
		// rows shown the cursor stays, so the next page follows them.
		if (orders.isEmpty())
			createTime = "";
	}
}
