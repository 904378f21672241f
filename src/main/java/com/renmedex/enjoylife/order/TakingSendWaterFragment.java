/*
 * Shows send-water orders waiting to be taken, loads them page by page and sends accept requests.
 * The fragment holds the state that the adapter and both callbacks share: items, totalCount,
 * hasMore, firstLoad and the lastCreateTime cursor. onCreateView and refresh post message 1 to the
 * handler, which calls requestSendOrders. Further pages arrive through the refresh listener's
 * pull-up method.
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

public class TakingSendWaterFragment extends Fragment {
	/**
	 * Shared log tag; the list and accept callbacks also log under it.
	 */
	static String TAG = "TakingSendWaterFragment";
	PullToRefreshListView pullListView;
	private ListView listView;
	LayoutInflater inflater;
	ArrayList items;
	private OnPullListener refreshListener;
	/**
	 * Total from the first reply after a load starts, compared against the size of items to decide
	 * hasMore.
	 */
	int totalCount;
	boolean hasMore = true;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	/**
	 * Cursor sent as createtime. While it is empty, the parameter is omitted.
	 */
	String lastCreateTime = "";
	/**
	 * True until a reply records totalCount, so later pages do not overwrite it.
	 */
	boolean firstLoad = true;
	TakingSendWaterAdapter adapter;
	/**
	 * 格式化刷新时间，为 0 时返回空串
	 */
	private String formatTime(long time) {
		// Zero gives an empty label; other values are formatted as month-day hour:minute.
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
		params.put("id", id);
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		// Unlike the package list, no state parameter is sent. The callback takes the item at
		// position now, so a later success removes that same item.
		ApiClient.request(ApiConfig.EDIT_SYORDER_URL, params,
				new TakingSendWaterAcceptCallback(this, getActivity(), position));
	}

	private void initState() {
		inflater = LayoutInflater.from(getActivity());
		refreshListener = new TakingSendWaterRefreshListener(this);
		lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				new Date().getTime());
	}

	/**
	 * 请求待送商品订单
	 */
	final void requestSendOrders() {
		RequestParams params = new RequestParams();
		params.put("state", "0");
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		if (!lastCreateTime.equals("")) {
			params.put("createtime", lastCreateTime);
		}
		Logger.log(TAG, params.toString());
		ApiClient.request(ApiConfig.GET_SYORDER_URL, params,
				new TakingSendWaterListCallback(this, getActivity()));
	}

	/**
	 * 更新刷新时间
	 */
	final void updateRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		pullListView.setLastUpdatedLabel(time);
	}

	public void refresh() {
		// Removing all of items from itself empties the list before new data arrives.
		items.removeAll(items);
		adapter.notifyDataSetChanged();
		hasMore = true;
		pullListView.setHasMoreData(hasMore);
		pullListView.doPullRefreshing(true, 0L);
		lastCreateTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				new Date().getTime());
		// The cursor and firstLoad must be set before the delayed request, since the request sends
		// the cursor and its reply reads firstLoad.
		firstLoad = true;
		// The handler calls requestSendOrders about 50 ms later.
		handler.sendEmptyMessageDelayed(1, 50);
	}

	private Handler handler = new TakingSendWaterHandler(this);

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
		// Must come first: it creates the refresh listener registered below and the inflater the
		// adapter uses.
		initState();
		View view = inflater.inflate(R.layout.fragment_xuanshangorder,
				null);
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		// Pull-down refresh is off, so only the listener's pull-up method loads more.
		pullListView.setPullRefreshEnabled(false);
		pullListView.setOnRefreshListener(refreshListener);
		pullListView.doPullRefreshing(true, 0L);
		listView = pullListView.getRefreshableView();
		listView.setOnItemClickListener(new TakingSendWaterItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15));
		// items exists only from here, so refresh, onResume and the callbacks depend on
		// onCreateView having run.
		items = new ArrayList();
		adapter = new TakingSendWaterAdapter(this);
		listView.setAdapter(adapter);
		handler.sendEmptyMessageDelayed(1, 50);
		return view;
	}

}
