/*
 * Handles each page of MessageActivity's message list. A null or unsuccessful parse ends both pull
 * states and shows a failure toast. On success it appends the page to owner.messages, takes the
 * total from the first page only, and clears hasMore when the list size reaches that total. It
 * then refreshes the adapter and pull view and stores the last item's time in createTime.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.DetailBean;
import com.ssx.five.model.NewsPageResult;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class MessageResponseHandler extends NetworkErrorHandler {
	
	final MessageActivity owner;
	
	MessageResponseHandler(MessageActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = StringUtils.bytesToString(responseBody);
		Logger.log(result);
		NewsPageResult listBean = JsonParser.parseNewsList(result);
		if (listBean == null) {
			// Both complete calls run so whichever gesture started the request is ended.
			owner.refreshListView.onPullDownRefreshComplete();
			owner.refreshListView.onPullUpRefreshComplete();
			ToastUtils.showToast(owner.getActivity(), "获取数据失败！");
		} else if (listBean.isSuccess()) {

			List<DetailBean> beans = listBean.getItems();

			// Pages are appended, never replaced, so messages grows across calls until it is
			// cleared elsewhere.
			owner.messages.addAll(beans);

			// firstPage marks the first response, so the total is read only once.
			if (owner.firstPage) {
				owner.total = listBean.getTotal();
				owner.firstPage = false;
			}

			// The size must equal the total exactly. For example, a total of 12 with pages of 5
			// gives sizes 5, 10 and 12, and hasMore is cleared on the third page.
			if (owner.total == owner.messages.size()) {
				owner.hasMore = false;
			}

			owner.adapter.notifyDataSetChanged();
			owner.refreshListView.onPullDownRefreshComplete();
			owner.refreshListView.onPullUpRefreshComplete();
			// setHasMoreData runs after both complete calls so the footer reflects the updated
			// flag.
			owner.refreshListView.setHasMoreData(owner.hasMore);

			// An empty page leaves createTime unchanged. Otherwise the last bean's numeric time is
			// reformatted as yyyy-MM-dd HH:mm:ss.
			if (beans.size() > 0) {
				long timestamp = Long.parseLong(beans.get(beans.size() - 1)
						.getTime());
				owner.createTime = StringUtils.formatDate(
						"yyyy-MM-dd HH:mm:ss",
						timestamp);
			}
		} else {
			owner.refreshListView.onPullDownRefreshComplete();
			owner.refreshListView.onPullUpRefreshComplete();
			ToastUtils.showToast(owner.getActivity(), "获取数据失败！");
		}
	}
}
