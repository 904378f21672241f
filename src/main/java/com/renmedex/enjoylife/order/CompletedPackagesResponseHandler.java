/*
 * Handles the completed-orders reply by parsing it into a PageResult. On success it appends the
 * page's OrderBean rows to the fragment, updates totalCount, hasMoreData, the list indicators and
 * the createTime cursor. On a failed or unparsed reply it shows a toast and only stops the
 * indicators.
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

/**
 * 请求已完成订单列表返回结果
 */
class CompletedPackagesResponseHandler extends NetworkErrorHandler
{

	final CompletedPackagesFragment fragment;

	CompletedPackagesResponseHandler(CompletedPackagesFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		String raw = StringUtils.bytesToString(responseBody);
		Logger.log("FinishPackageFragment", raw);
		PageResult result = JsonParser.parseExpressOrders(raw, false);
		// A failed reply parses to null.
		if (result != null && result.getStatus().isSuccess())
		{
			// The page is appended as is. Rows repeated across pages are not filtered out.
			ArrayList orders = (ArrayList) result.getList();
			fragment.orders.addAll(orders);
			if (fragment.refreshing)
			{
				// Only the first reply after a refresh sets the total; totals in later pages are
				// ignored.
				fragment.totalCount = result.getTotal();
			    fragment.refreshing = false;
			}
			
			// Loading stops once the total is reached or a page comes back empty. For example, with
			// a total of 7 and pages of 5 and 2, it stops after the second page.
			if (fragment.totalCount <= fragment.orders.size() || orders.isEmpty())
				fragment.hasMoreData = false;
			fragment.adapter.notifyDataSetChanged();
			// Both indicators are ended, whichever one started the load.
			fragment.pullToRefreshListView.onPullDownRefreshComplete();
			fragment.pullToRefreshListView.onPullUpRefreshComplete();
			fragment.pullToRefreshListView.setHasMoreData(fragment.hasMoreData);
			fragment.updateRefreshTime();
			if (orders.size() > 0)
			{
				// The cursor becomes the last row's creation time, read with Long.valueOf. A
				// non-numeric value throws NumberFormatException here, after the rows were already
				// added.
				fragment.createTime = StringUtils
						.formatDate("yyyy-MM-dd HH:mm:ss", Long.valueOf(((OrderBean)orders.get(
								orders.size() - 1)).getCreateTime()));
			}
		} else
		{
			// orders, hasMoreData and createTime stay unchanged, so the next scroll load repeats
			// the same request.
			ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
			fragment.pullToRefreshListView.onPullDownRefreshComplete();
			fragment.pullToRefreshListView.onPullUpRefreshComplete();
		}
	}

}
