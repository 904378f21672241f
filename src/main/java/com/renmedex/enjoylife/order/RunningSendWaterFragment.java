/*
 * Shows the courier's in-progress water orders in a list that loads further pages on scroll.
 * requestOrders sends state 1, the user id and, once set, the createTime cursor. WaterListCallback
 * appends each page to orders, takes the total from the first reply and moves the cursor to the
 * last order's create time. refresh empties the list, resets the paging fields and posts a delayed
 * request through RunningSendWaterHandler. The list view, adapter, orders and paging fields are
 * package-visible, and the callbacks and listeners read and change them directly.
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
 * 进行中的送水订单
 */
public class RunningSendWaterFragment extends Fragment {

	/**
	 * Log tag used here and by WaterListCallback and FinishOrderCallback.
	 */
	static String TAG = "RunningSendWaterFragment";
	private OnPullListener refreshListener;
	PullToRefreshListView pullToRefreshListView;
	private ListView listView;

	LayoutInflater inflater;

	WaterOrderAdapter adapter;

	/**
	 * Raw list whose elements are treated as OrderBean. It is created in onCreateView, so it is
	 * null before the view exists.
	 */
	ArrayList orders;

	/**
	 * Total from the first reply after firstLoad is set; paging stops once orders.size() equals
	 * it. For example, with a total of 25 and pages of 10, 10 and 5, the sizes are 10, 20 and 25,
	 * and only the last turns hasMoreData off.
	 */
	int totalCount;
	boolean hasMoreData = true;

	private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Returns an empty string for 0; any other value is formatted with the MM-dd HH:mm pattern in
	 * the default time zone.
	 */
	private String formatTime(long time) {
		if (0L == time) {
			return "";
		} else {
			return timeFormat.format(new Date(time));
		}
	}

	// Paging cursor sent as "createtime" with the next list request
	String createTime = "";
	boolean firstLoad = true;
	private Handler handler = new RunningSendWaterHandler(this);

	/**
	 * Starts an asynchronous fetch of one page, and the result goes to WaterListCallback rather
	 * than to the caller. orders must already exist, because that callback appends to it.
	 */
	final void requestOrders() {

		RequestParams params = new RequestParams();
		params.put("state", "1");

		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		// An empty cursor only occurs after onResume has cleared it. The request then asks without
		// createtime.
		if (!createTime.equals("")) {
			params.put("createtime", createTime);
		}
		Logger.log(TAG, params.toString());
		ApiClient.request(ApiConfig.GET_SYORDER_URL, params, new WaterListCallback(this, getActivity()));
	}

	/**
	 * Stamps the pull view's last-updated label with the current time; it is called after each
	 * successful page.
	 */
	final void updateRefreshTime() {
		String lastUpdateTime = formatTime(System.currentTimeMillis());
		pullToRefreshListView.setLastUpdatedLabel(lastUpdateTime);
	}

	/**
	 * 完成订单
	 */
	final void finishOrder(final String id, final int position) {
		// The row's order id and the user id as sid are sent; FinishOrderCallback gets the
		// position so it can fix which order to remove.
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("sid", UserPrefs.getInstance(getActivity()).getUserId());
		ApiClient.request(ApiConfig.EDIT_SYORDER_URL, params, new FinishOrderCallback(this, getActivity(), position));
	}

	/**
	 * Must run before the list view is wired, because onCreateView hands the refreshListener built
	 * here to setOnRefreshListener.
	 */
	private void initState() {
		inflater = LayoutInflater.from(getActivity());

		refreshListener = new WaterRefreshListener(this);

		// Seeds the cursor with the current time, formatted as yyyy-MM-dd HH:mm:ss.
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				(new Date()).getTime());
	}

	public void refresh() {

		// Removing a list from itself empties it. Notifying right after keeps the adapter from
		// drawing rows that are gone.
		orders.removeAll(orders);
		adapter.notifyDataSetChanged();

		hasMoreData = true;
		pullToRefreshListView.setHasMoreData(hasMoreData);
		pullToRefreshListView.doPullRefreshing(true, 0L);
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
				(new Date()).getTime());

		firstLoad = true;
		// The new first page is not fetched here; message 1 reaches RunningSendWaterHandler 50 ms
		// later, which calls requestOrders.
		handler.sendEmptyMessageDelayed(1, 50L);
	}

	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initState();

		View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);

		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);

		pullToRefreshListView.setPullLoadEnabled(false);
		pullToRefreshListView.setScrollLoadEnabled(true);
		pullToRefreshListView.setPullRefreshEnabled(false);
		pullToRefreshListView.setOnRefreshListener(refreshListener);

		listView = pullToRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(new WaterItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));

		// Created after the listeners but before requestOrders, whose callback appends to it.
		orders = new ArrayList<OrderBean>();
		adapter = new WaterOrderAdapter(this);
		listView.setAdapter(adapter);

		// Unlike refresh, the first page is requested at once, so it carries the cursor initState
		// just set.
		requestOrders();

		return view;
	}

	public void onResume() {
		super.onResume();
		// Runs after onCreateView, so the first request still carries the initState cursor. Until
		// a page sets the cursor again, requests omit createtime. With rows shown the cursor
		// stays, so the next page follows them.
		if (orders.isEmpty())
			createTime = "";
	}

}
