/*
 * Lists completed orders in a list that loads more rows on scroll. onCreateView builds the list
 * with pull-to-refresh and pull-to-load disabled and scroll loading on. It wires
 * FinishOrderRefreshListener, FinishOrderItemClickListener and FinishOrderAdapter to this
 * fragment's package-private state. requestOrders posts the query, with createTime as a cursor, to
 * FinishOrderResponseHandler. refreshOrders empties the list, resets the cursor to now and signals
 * RefreshHandler after 50 ms.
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

public class FinishOrderFragment extends Fragment {
	static String logTag = "FinishOrderFragment";
	LayoutInflater inflater;
	PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	FinishOrderAdapter adapter;
	/**
	 * Raw list shared with the adapter. It is created in onCreateView, so refreshOrders and
	 * onResume need the view to exist first.
	 */
	ArrayList orders;
	int totalCount;
	boolean hasMoreData = true;
	private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Request cursor in yyyy-MM-dd HH:mm:ss form, set to the current time by initState and by
	 * refreshOrders.
	 */
	String createTime ="";
	/**
	 * A value of 0 gives an empty label. Any other epoch-millisecond value gives the two-digit
	 * month and day, then hours and minutes on a 24-hour clock.
	 */
	private String formatTime(long time) {
		return 0 == time ? "" : timeFormat.format(new Date(time));
	}

	boolean refreshing = true;
	/**
	 * Bound to this fragment; refreshOrders sends it message 1.
	 */
	private Handler handler = new RefreshHandler(this);
	private OnPullListener refreshListener;
	private void initState() {
		inflater = LayoutInflater.from(getActivity());
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
	}

	/**
	 * createtime is sent exactly as held. It is empty after the first onResume and the current time
	 * after refreshOrders.
	 */
	final void requestOrders() {
		// Query fields are the user's circle, status complete, type 2, the user id and the cursor.
		RequestParams param = new RequestParams();
		param.put("circle_id",UserPrefs.getInstance(getActivity()).getUserCircle());
		param.put("status", "complete");
		param.put("type", "2");
		param.put("id", UserPrefs.getInstance(getActivity()).getUserId());
		param.put("createtime",createTime);
		Logger.debug(logTag, param.toString());
		ApiClient.request(ApiConfig.LUCKY_TASK_LIST_URL, param, new FinishOrderResponseHandler(this,getActivity()));
	}

	final void updateRefreshTime() {
		// set update time label
		String label = formatTime(System.currentTimeMillis());
		pullToRefreshListView.setLastUpdatedLabel(label);

	}

	public void refreshOrders() {
		// Calling removeAll with the list itself empties it. The adapter is told at once, so stale
		// rows disappear before the new request.
		orders.removeAll(orders);
		adapter.notifyDataSetChanged();
		hasMoreData = true;
		// Resets the end-of-data flag so that further pages can be requested again.
		pullToRefreshListView.setHasMoreData(hasMoreData);
		pullToRefreshListView.doPullRefreshing(true, 0L);
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
		refreshing = true;
		// refreshing and createTime are set before message 1 is queued, so the handler sees the
		// new cursor.
		handler.sendEmptyMessageDelayed(1, 50);
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initState();
		View view = inflater.inflate(R.layout.fragment_xuanshangorder, null);
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.activity_xsorder_listview);
		pullToRefreshListView.setPullLoadEnabled(false);
		pullToRefreshListView.setScrollLoadEnabled(true);
		pullToRefreshListView.setPullRefreshEnabled(false);
		pullToRefreshListView.doPullRefreshing(true, 0L);
		refreshListener = new FinishOrderRefreshListener(this);
		pullToRefreshListView.setOnRefreshListener(refreshListener);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(new FinishOrderItemClickListener(this));
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.commen_content_line)));

		// A 15 dp gap, converted to pixels for the screen's density.
		listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 15.0F));
		orders = new ArrayList();
		adapter = new FinishOrderAdapter(this);
		listView.setAdapter(adapter);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A resume with no row shown clears createTime, so the next request sends an empty
		// createtime. With rows shown the cursor stays, so the next page follows them.
		if (orders.isEmpty())
			createTime = "";
	}
}
