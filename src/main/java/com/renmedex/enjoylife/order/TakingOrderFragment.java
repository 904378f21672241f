/*
 * Lists tasks waiting for a courier to accept and loads more on scroll. loadData sends circle id,
 * type 3, the user id and, once set, the createTime cursor. TakingOrderListCallback appends each
 * page, takes the total from the first reply and advances the cursor. Both the first load and each
 * refresh are posted as message 1 to TakingOrderHandler 50 ms later. acceptOrder sends the task id
 * with the user as sender_id, and TakingOrderAcceptCallback then removes the row.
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
import com.ssx.five.model.TaskBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 待接单
 */
public class TakingOrderFragment extends Fragment {

	/**
	 * Log tag shared with TakingOrderListCallback and TakingOrderAcceptCallback.
	 */
	static String TAG = "TakingOrderFragment";
	private OnPullListener refreshListener;
	PullToRefreshListView refreshListView;
	private ListView listView;

	LayoutInflater inflater;

	TakingOrderAdapter adapter;

	/**
	 * Raw list of TaskBean rows that the adapter, listeners and callbacks read and change; null
	 * until onCreateView.
	 */
	ArrayList items;
	/**
	 * Set from the first reply after firstLoad is set; hasMore turns false once items.size()
	 * equals it exactly.
	 */
	int totalCount;
	boolean hasMore = true;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Returns an empty string for 0; otherwise formats with MM-dd HH:mm in the default time zone.
	 */
	private String formatTime(long time) {
		if (0L == time) {
			return "";
		} else {
			return dateFormat.format(new Date(time));
		}
	}

	// Paging cursor sent as "createtime" with the next list request
	String createTime = "";
	boolean firstLoad = true;
	private Handler handler = new TakingOrderHandler(this);

	/**
	 * 获取订单列表
	 */
	final void loadData() {
		// Fetches one page asynchronously; TakingOrderListCallback appends the result to items,
		// which must already exist.
		RequestParams params = new RequestParams();

		params.put("circle_id", UserPrefs.getInstance(getActivity()).getUserCircle());
		params.put("type", "3");
		params.put("id", UserPrefs.getInstance(getActivity()).getUserId());
		// While the cursor is empty, createtime is left out of the request.
		if (!createTime.equals("")) {
			params.put("createtime", createTime);
		}
		Logger.log(TAG, params.toString());
		ApiClient.request(ApiConfig.LUCKY_TASK_LIST_URL, params, new TakingOrderListCallback(this, getActivity()));
	}

	final void updateLastUpdatedLabel() {
		String lastUpdateTime = formatTime(System.currentTimeMillis());
		refreshListView.setLastUpdatedLabel(lastUpdateTime);
	}

	/**
	 * 抢单
	 */
	final void acceptOrder(final String id, final int position) {
		// Only the task id and the user as sender_id are sent; the position goes to the callback
		// so it can fix the task to remove.
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("sender_id", UserPrefs.getInstance(getActivity()).getUserId());
		ApiClient.request(ApiConfig.LUCKY_TASK_UPDATE_URL, params, new TakingOrderAcceptCallback(this,
				getActivity(), position));
	}

	private void initState() {
		inflater = LayoutInflater.from(getActivity());

		// Built before onCreateView wires the list view, which passes this listener to
		// setOnRefreshListener.
		refreshListener = new TakingOrderRefreshListener(this);
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				(new Date()).getTime());
	}

	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initState();

		View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
		refreshListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);

		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.setPullRefreshEnabled(false);
		refreshListView.setOnRefreshListener(refreshListener);

		// Shows the refreshing state before any data exists; the list callback ends it on success
		// and on failure.
		refreshListView.doPullRefreshing(true, 0L);

		listView = refreshListView.getRefreshableView();
		listView
				.setOnItemClickListener(new TakingOrderItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));

		// Must exist before the delayed load below gets its reply, because the callback appends to
		// it.
		items = new ArrayList<TaskBean>();

		adapter = new TakingOrderAdapter(this);
		listView.setAdapter(adapter);

		// Defers the first page by 50 ms; message 1 reaches TakingOrderHandler, which calls
		// loadData.
		handler.sendEmptyMessageDelayed(1, 50L);

		return view;
	}

	public void onResume() {
		super.onResume();

		// Clears the cursor while no row is shown. If this runs before the delayed first load, that
		// request omits createtime. With rows shown the cursor stays for the next page.
		if (items.isEmpty())
			createTime = "";

	}

	public void refresh() {

		// Empties the list and redraws at once, so no stale rows stay on screen while the new
		// first page loads.
		items.removeAll(items);
		adapter.notifyDataSetChanged();

		hasMore = true;
		refreshListView.setHasMoreData(hasMore);
		refreshListView.doPullRefreshing(true, 0L);
		// The cursor restarts at the current time, and firstLoad makes the next reply set the
		// total again.
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				(new Date()).getTime());

		firstLoad = true;
		handler.sendEmptyMessageDelayed(1, 50);
	}
}
