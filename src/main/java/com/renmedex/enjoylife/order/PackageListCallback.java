/*
 * Handles one page of the package list reply for RunningPackageFragment, much as the task list
 * callback does. A successful page is appended to orders and the first page sets the total. Paging
 * stops once orders holds exactly that many, the list redraws, both refresh indicators end and the
 * cursor moves to the last item's creation time. A failed reply shows a toast and ends the
 * indicators, leaving orders and paging state as they were.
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

/**获取订单列表回调*/
 class PackageListCallback extends NetworkErrorHandler {
		final RunningPackageFragment fragment;

		PackageListCallback(RunningPackageFragment fragment, Context context) {
			super(context);
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String response = StringUtils.bytesToString(responseBody);
			Logger.log("RunningPackageFragment", response);
			PageResult result = JsonParser.parseExpressOrders(response, false);
			// A failed reply parses to null.
			if (result != null && result.getStatus().isSuccess()) {
				ArrayList list =(ArrayList) result.getList();
				fragment.orders.addAll(list);

				// refresh sets isFirstPage back to true, so a new total is taken after each
				// refresh.
				if (fragment.isFirstPage) {
					fragment.totalCount = result.getTotal();
					fragment.isFirstPage = false;
				}

				if (fragment.totalCount == fragment.orders.size()) {
					fragment.hasMore = false;
				}

				fragment.adapter.notifyDataSetChanged();
				fragment.pullListView.onPullDownRefreshComplete();
				fragment.pullListView.onPullUpRefreshComplete();
				fragment.pullListView.setHasMoreData(fragment.hasMore);
				fragment.updateLastUpdatedLabel();

				// The cursor uses the same pattern as the starting value init sets; an empty page
				// keeps the old cursor.
				if (list.size() > 0) {
					fragment.lastCreateTime = StringUtils.formatDate(
							"yyyy-MM-dd HH:mm:ss",
							Long.valueOf(((OrderBean) list.get(list.size() - 1)).getCreateTime()));
				}
			} else {
				ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
				fragment.pullListView.onPullDownRefreshComplete();
				fragment.pullListView.onPullUpRefreshComplete();
			}
		}
	}
