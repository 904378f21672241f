/*
 * Shows the courier's wallet records in a scroll-loaded list with three tab buttons. onCreate sets
 * the layout, creates the click listener and binds the views in initTitleBar before onRefresh,
 * because onRefresh uses pullListView. onRefresh builds the list, adapter and refresh listener,
 * then requests the first page. loadRecords asks COURIER_WALLET_URL for five records of the
 * selectedTab type starting at offset, and WalletDataResponseHandler receives the reply. selectTab
 * restyles the buttons, and resetList clears the records and paging state.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.PageBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.PullToRefreshListView;

import java.util.ArrayList;

public class WalletActivity extends BaseActivity {
	// 当前选中的类型
	int selectedTab = 1;
	/**
	 * Index of the first record to request next; resetList puts it back to 0.
	 */
	int offset = 0;
	/**
	 * Paging flag passed to pullListView.setHasMoreData; resetList sets it back to true.
	 */
	boolean hasMoreData = true;
	boolean pending = true;
	PullToRefreshListView pullListView;
	LayoutInflater inflater;
	ArrayList items;
	WalletListAdapter adapter;
	private ListView refreshableListView;
	private WalletClickListener clickListener;
	private WalletRefreshListener refreshListener;

	Button balanceButton;
	Button frozenButton;
	Button cashButton;

	PageBean walletData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		clickListener = new WalletClickListener(this);
		initTitleBar();
		onRefresh();
	}

	/**
	 * Restores the previous tab's plain colors, highlights the target and then records it. For
	 * example, selectTab(2) while on 1 restores balanceButton, highlights frozenButton and stores
	 * 2. A target outside 1 to 3 un-highlights the old tab, highlights nothing, but is still
	 * stored.
	 */
	void selectTab(int target) {
		// This chain reads the old selectedTab, so it must run before selectedTab is overwritten
		// at the end.
		if (selectedTab == 1) {
			balanceButton.setBackgroundColor(getResources().getColor(
					R.color.statusbar_color));
			balanceButton.setTextColor(getResources().getColor(
					R.color.activity_wallet_btn_font));
		} else if (selectedTab == 2) {
			frozenButton.setBackgroundColor(getResources().getColor(
					R.color.statusbar_color));
			frozenButton.setTextColor(getResources().getColor(
					R.color.activity_wallet_btn_font));
		} else if (selectedTab == 3) {
			cashButton.setBackgroundColor(getResources().getColor(
					R.color.statusbar_color));
			cashButton.setTextColor(getResources().getColor(
					R.color.activity_wallet_btn_font));
		}

		if (target == 1) {
			balanceButton.setBackgroundColor(getResources().getColor(
					R.color.activity_wallet_btn_selector));
			balanceButton.setTextColor(getResources().getColor(
					R.color.statusbar_color));

		} else if (target == 2) {
			frozenButton.setBackgroundColor(getResources().getColor(
					R.color.activity_wallet_btn_selector));
			frozenButton.setTextColor(getResources().getColor(
					R.color.statusbar_color));

		} else if (target == 3) {
			cashButton.setBackgroundColor(getResources().getColor(
					R.color.activity_wallet_btn_selector));
			cashButton.setTextColor(getResources().getColor(
					R.color.statusbar_color));
		}

		selectedTab = target;
	}

	/**
	 * Binds the list and the four buttons to the shared clickListener, which onCreate creates
	 * before calling this method.
	 */
	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_wallet;
		super.initTitleBar();
		pullListView = (PullToRefreshListView) findViewById(R.id.activity_wallet_listview);
		findViewById(R.id.activity_wallet_btn_submit).setOnClickListener(
				clickListener);

		balanceButton = (Button) findViewById(R.id.activity_wallet_btn_balance);
		balanceButton.setOnClickListener(clickListener);
		frozenButton = (Button) findViewById(R.id.activity_wallet_btn_frozen);
		frozenButton.setOnClickListener(clickListener);
		cashButton = (Button) findViewById(R.id.activity_wallet_btn_cash);
		cashButton.setOnClickListener(clickListener);
	}

	final void loadRecords() {
		RequestParams params = new RequestParams();
		// The user id comes from UserPrefs, and type sends the current tab number.
		params.put("id", UserPrefs.getInstance(getActivity()).getUserId());
		params.put("offset", offset);
		params.put("limit", 5);
		params.put("type", selectedTab);
		Logger.log(params.toString());

		ApiClient.get(ApiConfig.COURIER_WALLET_URL, params,
				new WalletDataResponseHandler(this,
						getActivity()));
	}

	/**
	 * Also requires onRefresh to have run, because items and adapter are created there.
	 */
	final void resetList() {
		offset = 0;
		hasMoreData = true;
		pullListView.setHasMoreData(hasMoreData);
		// removeAll with the list itself empties it in place, keeping the same ArrayList object.
		items.removeAll(items);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Each call creates a new item list, adapter and refresh listener, replacing any earlier ones,
	 * and then loads from the current offset.
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		inflater = LayoutInflater.from(getActivity());
		// Both pull gestures are switched off and only scroll loading stays enabled.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setPullRefreshEnabled(false);
		refreshableListView = pullListView.getRefreshableView();
		items = new ArrayList();
		adapter = new WalletListAdapter(this);
		refreshableListView.setAdapter(adapter);

		refreshListener = new WalletRefreshListener(this);
		pullListView.setOnRefreshListener(refreshListener);

		loadRecords();
	}

}
