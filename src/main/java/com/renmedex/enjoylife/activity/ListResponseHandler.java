/*
 * Handles one page of RpbfActivity's list. It parses the page with parseLuckyList in the
 * activity's reverseOrder, appends it to dataList, and refreshes the adapter and pull-to-refresh
 * view. firstLoad serves as the more-data flag and offset as the next page start. Both pull states
 * are completed on success and on an unsuccessful result; transport errors go to
 * NetworkErrorHandler.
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

import java.util.List;

/**
 * 获取列表的回调类
 */
class ListResponseHandler extends NetworkErrorHandler {
	final RpbfActivity activity;
	
	ListResponseHandler(RpbfActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String jsonString = StringUtils.bytesToString(responseBody);
		Logger.log(jsonString);
		PageBean pageBean = JsonParser.parseLuckyList(jsonString, activity.reverseOrder);
		if (pageBean != null
				&& pageBean.isSuccess()) {
			List orders = pageBean.getList();
			activity.dataList.addAll(orders);
			// firstLoad turns false once the loaded count equals the server total. With a total of
			// 12 and pages of 5, loads give 5, 10, then 12, and the third clears it.
			if (activity.dataList.size() == pageBean.getTotal()) {
				activity.firstLoad = false;
			}
			activity.adapter.notifyDataSetChanged();
			activity.refreshListView.onPullDownRefreshComplete();
			activity.refreshListView.onPullUpRefreshComplete();
			activity.refreshListView.setHasMoreData(activity.firstLoad);
			// offset moves by 5 only while more data remains, so a finished list keeps its last
			// offset.
			if (activity.firstLoad) {
				activity.offset += 5;
			}
		} else {
			activity.refreshListView.onPullDownRefreshComplete();
			activity.refreshListView.onPullUpRefreshComplete();
			ToastUtils.showToast(activity.getActivity(), "获取列表失败！");
		}
	}

}
