/*
 * Processes each page of in-progress water orders for RunningSendWaterFragment. When the parse
 * succeeds, it appends the page and sets the total on the first reply. It then stops paging once
 * the count reaches that total, redraws, ends both refresh indicators and updates the time label
 * and the cursor. Otherwise it shows a failure toast and only ends the indicators.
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

class WaterListCallback extends NetworkErrorHandler {
	final RunningSendWaterFragment fragment;

	WaterListCallback(RunningSendWaterFragment runningSendWaterFragment,
			Context context) {
		super(context);
		fragment = runningSendWaterFragment;

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(RunningSendWaterFragment.TAG, response);
		PageResult result = JsonParser.parseExpressOrders(response, true);
		// A failed reply parses to null.
		if (result != null && result.getStatus().isSuccess()) {
			// Raw list whose elements are later cast to OrderBean.
			ArrayList newOrders = (ArrayList) result.getList();

			fragment.orders.addAll(newOrders);

			if (fragment.firstLoad) {
				// Set only on the first reply after firstLoad; for example, a total of 30 from
				// page one stays while pages two and three arrive.
				fragment.totalCount = result.getTotal();
				fragment.firstLoad = false;

			}

			// Exact equality ends paging: a total of 30 with 30 orders held clears hasMoreData,
			// and setHasMoreData below passes that on to the view.
			if (fragment.totalCount == fragment.orders.size()) {
				fragment.hasMoreData = false;
			}

			fragment.adapter.notifyDataSetChanged();

			// Both indicators are ended, because the request may have come from a refresh or from
			// a scroll load.
			fragment.pullToRefreshListView.onPullDownRefreshComplete();
			fragment.pullToRefreshListView.onPullUpRefreshComplete();
			fragment.pullToRefreshListView.setHasMoreData(fragment.hasMoreData);

			fragment.updateRefreshTime();
			// An empty page leaves the cursor unchanged. Otherwise the last order's createtime
			// must parse as a long, or Long.parseLong throws NumberFormatException.
			if (newOrders.size() > 0) {
				fragment.createTime = StringUtils.formatDate(
						"yyyy-MM-dd HH:mm:ss", Long
								.parseLong(
										((OrderBean) newOrders.get(newOrders
												.size() - 1)).getCreateTime()));
			}
		} else {

			// On failure hasMoreData and the cursor stay as they were, so the next scroll load
			// sends the same request again.
			ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
			fragment.pullToRefreshListView.onPullDownRefreshComplete();
			fragment.pullToRefreshListView.onPullUpRefreshComplete();

		}
	}

}
