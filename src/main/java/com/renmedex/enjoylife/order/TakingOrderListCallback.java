/*
 * Processes one page of tasks for TakingOrderFragment. On a successful status it appends the page
 * and fixes the total on the first page. It stops paging once the count reaches that total,
 * redraws, ends both refresh indicators and moves the cursor to the last new task's create time.
 * Any other status shows a toast and only ends the indicators.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.OrderListResult;
import com.ssx.five.model.TaskBean;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class TakingOrderListCallback extends NetworkErrorHandler {

	final TakingOrderFragment fragment;

	TakingOrderListCallback(TakingOrderFragment takingOrderFragment,
			Context context) {
		super(context);

		fragment = takingOrderFragment;

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log(TakingOrderFragment.TAG, response);

		OrderListResult result = JsonParser.parseTaskList(response);

		if (result.getStatus().isSuccess()) {
			ArrayList newItems = (ArrayList) result.getList();

			fragment.items.addAll(newItems);

			if (fragment.firstLoad) {
				// Only the first reply after a refresh sets the total; later pages keep it even if
				// they report another one.
				fragment.totalCount = result.getTotal();
				fragment.firstLoad = false;

			}

			// Paging stops only when the count equals the total exactly; for example, a total of
			// 12 with pages of 10 and 2 reaches 12 and clears hasMore.
			if (fragment.totalCount == fragment.items.size()) {
				fragment.hasMore = false;
			}

			fragment.adapter.notifyDataSetChanged();

			// Both indicators are ended, because the request may have come from a refresh or from
			// a scroll load.
			fragment.refreshListView.onPullDownRefreshComplete();
			fragment.refreshListView.onPullUpRefreshComplete();
			fragment.refreshListView.setHasMoreData(fragment.hasMore);

			fragment.updateLastUpdatedLabel();
			// An empty page keeps the cursor. Otherwise the last task's create time is read as a
			// long and becomes the next yyyy-MM-dd HH:mm:ss cursor; a value that is not a number
			// throws NumberFormatException.
			if (newItems.size() > 0) {
				fragment.createTime = StringUtils.formatDate(
						"yyyy-MM-dd HH:mm:ss",
						Long.parseLong(
								((TaskBean) newItems.get(newItems.size() - 1))
										.getCreateTime()));
			}
		} else {

			ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
			fragment.refreshListView.onPullDownRefreshComplete();
			fragment.refreshListView.onPullUpRefreshComplete();

		}
	}
}
