/*
 * Shows orders waiting to be taken, loads them page by page and sends accept requests. The
 * fragment owns the shared state, which the adapter, the list callback and the accept callback all
 * read and write: items, totalCount, hasMore, firstLoad and the lastCreateTime cursor. A load
 * starts from onCreateView or refresh by posting message 1 to the handler, which calls
 * requestWaitOrders. Later pages arrive through the refresh listener's pull-up method.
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

public class TakingPackageFragment extends Fragment {
	PullToRefreshListView pullListView;
	private ListView listView;
	LayoutInflater inflater;
	ArrayList items;
	private OnPullListener refreshListener;
	/**
	 * Total reported by the first reply after a load starts. The list callback compares the size
	 * of items against it.
	 */
	int totalCount;
	private final String TAG = "TakingPackageFragment";
	boolean hasMore = true;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Paging cursor sent as createtime. While it is empty, requestWaitOrders leaves the parameter
	 * out.
	 */
	String lastCreateTime = "";
	/**
	 * True until a reply sets totalCount, so only the first page of a load fixes the total.
	 */
	boolean firstLoad = true;
	TakingPackageAdapter adapter;
	/**
	 * 格式化刷新时间，为 0 时返回空串
	 */
	private String formatTime(long time) {
		// Zero gives an empty label. Any other value is formatted as month-day hour:minute.
		if (0 == time) {
			return "";
		} else {
			return dateFormat.format(new Date(time));
		}
	}

	/**
	 * 接受订单
	 */
	final void acceptOrder(String id, final int position) {
		RequestParams params = new RequestParams();
		params.put("state", "complete");
		params.put("id", id);
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		// The callback is built here and takes the item at position right away, so on success it
		// removes that same item even if rows have moved since.
		ApiClient.request(ApiConfig.EDIT_EXPRESS_URL, params,
				new TakingPackageAcceptCallback(this, getActivity(), position));
	}

	private void initState() {
		inflater = LayoutInflater.from(getActivity());
		refreshListener = new TakingPackageRefreshListener(this);
		lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				new Date().getTime());
	}

	/**
	 * 请求待抢接订单
	 */
	final void requestWaitOrders() {
		RequestParams params = new RequestParams();
		params.put("state", "wait");
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		if (!lastCreateTime.equals("")) {
			params.put("createtime", lastCreateTime);
		}
		Logger.log(TAG, params.toString());
		ApiClient.request(ApiConfig.GET_EXPRESS_URL, params,
				new TakingPackageListCallback(this, getActivity()));
	}

	/**
	 * 更新刷新时间
	 */
	final void updateRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		pullListView.setLastUpdatedLabel(time);
	}

	public void refresh() {
		// Removing all of items from itself empties the list, and the adapter is told before any
		// new data arrives.
		items.removeAll(items);
		adapter.notifyDataSetChanged();
		hasMore = true;
		pullListView.setHasMoreData(hasMore);
		pullListView.doPullRefreshing(true, 0L);
		// firstLoad and a fresh cursor must both be set before the delayed request: the request
		// sends the cursor and its reply reads firstLoad.
		firstLoad = true;
		lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				new Date().getTime());
		// The handler receives message 1 about 50 ms later and calls requestWaitOrders.
		handler.sendEmptyMessageDelayed(1, 50);
	}

	private Handler handler = new TakingPackageHandler(this);

	@Override
	public void onResume() {
		super.onResume();
		// 重顶层开始初始化 (while no row is shown; otherwise the cursor stays for the next page)
		if (items.isEmpty())
			lastCreateTime = "";
	}

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initState must run first, because it creates the refresh listener registered below and
		// the inflater the adapter uses.
		initState();
		View view = inflater
				.inflate(R.layout.fragment_xuanshangorder, null);
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		// Pull-down refresh is off, and the listener's pull-down method is empty, so only its
		// pull-up method loads more.
		pullListView.setPullRefreshEnabled(false);
		pullListView.setOnRefreshListener(refreshListener);
		pullListView.doPullRefreshing(true, 0);
		listView = pullListView
				.getRefreshableView();
		listView.setOnItemClickListener(new TakingPackageItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15));
		// items is created only here, so refresh, onResume and the callbacks rely on onCreateView
		// having run.
		items = new ArrayList();
		adapter = new TakingPackageAdapter(this);
		listView.setAdapter(adapter);
		handler.sendEmptyMessageDelayed(1, 50);
		return view;
	}

}
