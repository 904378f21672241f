/*
 * Handles each reply to the fragment's order request. On success it appends the page to orders,
 * reads totalCount from the first reply only, and turns hasMore off when the loaded count reaches
 * that total. It then refreshes the adapter and list view and moves createTime to the last row's
 * creation time for the next page.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.OrderBean;
import com.ssx.five.model.PageResult;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class CompletedSendWaterResponseHandler extends NetworkErrorHandler {
	final CompletedSendWaterFragment fragment;

	CompletedSendWaterResponseHandler(CompletedSendWaterFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(CompletedSendWaterFragment.TAG,  response);
		PageResult result = JsonParser.parseExpressOrders(response,true);
		// A failed reply parses to null.
		if (result != null && result.getStatus().isSuccess()) {
			ArrayList list = (ArrayList) result.getList();
			fragment.orders.addAll(list);

			if (fragment.firstLoad) {
				// Example: a total of 25 with pages of 10 gives 10, 20 and then 25 rows, and
				// hasMore is turned off when orders.size() equals 25.
				fragment.totalCount = result.getTotal();
				fragment.firstLoad = false;
			}

			if (fragment.totalCount == fragment.orders.size()) {
				fragment.hasMore = false;
			}
			fragment.adapter.notifyDataSetChanged();

			// Both completion calls are made, so whichever loading indicator is active stops.
			fragment.pullListView.onPullDownRefreshComplete();
			fragment.pullListView.onPullUpRefreshComplete();
			fragment.pullListView.setHasMoreData(fragment.hasMore);
			fragment.updateRefreshTime();
			
			// An empty page leaves the cursor as it was. Otherwise the last row's createTime is
			// read as epoch milliseconds and formatted the same way as in initData.
			if (list.size() > 0) {
				OrderBean order = (OrderBean) list.get(list.size() - 1);
				fragment.createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",Long.valueOf(order.getCreateTime()));
			}
		} else {
			// On failure a toast is shown and the header and footer are marked complete.
			ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
			fragment.pullListView.onPullDownRefreshComplete();
			fragment.pullListView.onPullUpRefreshComplete();
		}

	}

}
