/*
 * Handles a wallet page reply: the amounts go to the three tab buttons, the records are appended
 * and the has-more flag is set. The tab is read when the handler is built, so one handler must be
 * made per request for the stale-reply check to hold.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.PageBean;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the amounts and appends one page of records. A reply for a tab left meanwhile is dropped.
 */
class WalletDataResponseHandler extends NetworkErrorHandler {
	final WalletActivity activity;
	final int tab;

	WalletDataResponseHandler(WalletActivity activity, Context context) {
		super(context);
		this.activity = activity;
		tab = activity.selectedTab;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String str = StringUtils.bytesToString(responseBody);
		Logger.log(str);
		PageBean result = JsonParser.parseWalletDetail(str);
		// Pull-up loading ends for every HTTP success, even when the result failed or is dropped.
		activity.pullListView.onPullUpRefreshComplete();
		if (!result.isSuccess()) {
			ToastUtils.showToast(activity.getActivity(), "获取钱包信息失败！");
		} else if (tab == activity.selectedTab) {
			// Kept for the withdrawal button, which reads these amounts from walletData.
			activity.walletData = result;
			activity.balanceButton.setText("账户余额\n￥" + result.getMoney());
			activity.frozenButton.setText("已冻结\n￥" + result.getFreezeMoney());
			activity.cashButton.setText("已提现\n￥" + result.getRaisedMoney());
			activity.items.addAll(result.getList());
			activity.adapter.notifyDataSetChanged();
			// With 20 items after this page and a total of 23, more remains; at 23 it stops.
			activity.hasMoreData = activity.items.size() < result.getTotal();
			activity.pullListView.setHasMoreData(activity.hasMoreData);
		}
	}
}
