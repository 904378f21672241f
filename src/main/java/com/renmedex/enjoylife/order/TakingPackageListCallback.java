/*
 * Handles each page reply for the waiting-order list by appending its orders to the fragment's
 * items and updating the paging state. The first reply after a load starts fixes totalCount.
 * hasMore turns false once the list holds exactly that many orders. The last order's create time
 * becomes the cursor for the next request.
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
 * 接口抢接单信息回调
 * 
 * 
 */
class TakingPackageListCallback extends NetworkErrorHandler {
final TakingPackageFragment fragment;
	TakingPackageListCallback(TakingPackageFragment fragment,Context context) {
		super(context);
		this.fragment=fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String response = StringUtils.bytesToString(responseBody);
		Logger.log("TakingPackageFragment", response);
		// Passes false here; the send-water list callback passes true to the same parser.
		PageResult result = JsonParser.parseExpressOrders(
				response, false);
		// A failed reply parses to null.
		if (result != null && result.getStatus().isSuccess()) {
			// 请求成功
				ArrayList items = (ArrayList<OrderBean>) result
						.getList();
				fragment.items.addAll(items);
				if (fragment.firstLoad) {
					fragment.totalCount = result.getTotal();
					fragment.firstLoad = false;
				}
				// 更新数据
				if (fragment.totalCount == fragment.items.size()) {
					fragment.hasMore = false;
				}
				fragment.adapter.notifyDataSetChanged();
				fragment.pullListView.onPullDownRefreshComplete();
				fragment.pullListView.onPullUpRefreshComplete();
				fragment.pullListView.setHasMoreData(fragment.hasMore);
				// 更新刷新时间
				fragment.updateRefreshTime();
				// An empty page leaves the cursor unchanged, so the next request asks from the
				// same point.
				if (items.size() > 0) {
					fragment.lastCreateTime = StringUtils.formatDate(
							"yyyy-MM-dd HH:mm:ss", Long.valueOf(((OrderBean) items
									.get(items.size() - 1)).getCreateTime()));
				}
			
		} else {
			// On failure a toast is shown and the indicators are reset; list and paging stay as they were.
			ToastUtils.showToast(fragment.getActivity(), "获得数据失败！");
			fragment.pullListView.onPullDownRefreshComplete();
			fragment.pullListView.onPullUpRefreshComplete();
		}
	}
}
