/*
 * Shows a scrolling list of news for the user's circle. onCreate binds the list in initTitleBar.
 * onRefresh then stamps the exit time and sets createTime to now. It turns on load-on-scroll with
 * pull-to-refresh and pull-up off, attaches MessageAdapter and fetches the first page.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;

public class MessageActivity extends BaseActivity {
	PullToRefreshListView refreshListView; 
	private ListView listView;
	ArrayList messages;
	MessageAdapter adapter;
	LayoutInflater inflater;
	private MessagePullListener refreshListener;
	String createTime;
	int total;
	boolean hasMore = true;
	boolean firstPage = true;
	private boolean scrollEnabled = true;

	/**
	 * Sends createTime and the user's circle id to the news-list endpoint; MessageResponseHandler
	 * takes the reply.
	 */
	final void loadMessages() {
		RequestParams params = new RequestParams();
		params.put("createtime",createTime);
		UserPrefs prefs = UserPrefs.getInstance(getActivity());
		params.put("circle_id", prefs.getUserCircle());
		ApiClient.request(ApiConfig.NEWS_LIST_URL, params,
				new MessageResponseHandler(this, getActivity()));
	}

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_title;
		super.initTitleBar();
		refreshListView = (PullToRefreshListView) findViewById(R.id.activity_message_listview);
	}

	@Override
	public void onRefresh() {
		// Writing the exit time here makes MainActivity.loadNewMessages ask only for news created
		// after this screen was opened.
		PrefsManager.getInstance(getActivity()).putValue("exittime",
				StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime()));
		inflater = LayoutInflater.from(getActivity());
		// createTime starts at the current time in the same format, so the first request is
		// anchored at now.
		createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime());
		refreshListener = new MessagePullListener(this);
		refreshListView.setPullLoadEnabled(false);// 是否可以上拉刷新
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.setPullRefreshEnabled(false);
		refreshListView.setOnRefreshListener(refreshListener);
		messages = new ArrayList();
		listView = (ListView) refreshListView.getRefreshableView();
		listView.setDividerHeight(0);
		adapter = new MessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(
				this));
		loadMessages();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initTitleBar();
		onRefresh();
	}

}
