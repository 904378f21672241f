/*
 * Feeds a ListView with one row per UsersListItem, showing its type, name and creation time.
 * getView inflates user_manager_act_lv_item_layout only when no recycled row is given, and stores
 * the three TextViews in a HoldView tag. It then fills them from dataList at the given position.
 * setData swaps the backing list.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.UsersListItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @说明 用户管理界面 ListVew适配器
 */
public class UserManagerActLVAda extends BaseAdapter {

	public static final String TAG = "UserManagerActLVAda";

	private Context mContext;
	private Resources mResources;
	private ArrayList<UsersListItem> dataList;
	private HashMap<String, Object> dataMap;

	private LayoutInflater inflater;
	private HoldView mHoldView;

	public UserManagerActLVAda(Context context, ArrayList<UsersListItem> dataList) {
		this.mContext = context;
		this.mResources = context.getResources();
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		if (dataList == null || dataList.size() == 0) {
			return 0;
		} else {
			return dataList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.user_manager_act_lv_item_layout, null);
			mHoldView = new HoldView();
			mHoldView.userTypeTV = (TextView) convertView
					.findViewById(R.id.userTypeTV);
			mHoldView.userNameTV = (TextView) convertView
					.findViewById(R.id.userNameTV);
			mHoldView.createTimeTV = (TextView) convertView
					.findViewById(R.id.createTimeTV);
			convertView.setTag(mHoldView);
		}
		// The holder is fetched from the tag even right after creation, so both paths fill the row
		// through one holder.
		mHoldView = (HoldView) convertView.getTag();
		UsersListItem mUsersListItem = dataList.get(position);

		// Type and name get Chinese labels: type 1 and name tom give 用户类型：1 and 用户名:tom, while the
		// creation time is shown as given.
		mHoldView.userTypeTV.setText("用户类型："+mUsersListItem.getType());
		mHoldView.createTimeTV.setText(mUsersListItem.getCreateTime());
		mHoldView.userNameTV.setText("用户名:"+mUsersListItem.getName());

		return convertView;
	}

	/**
	 * Only the reference is replaced, so the owner still has to call notifyDataSetChanged for the
	 * ListView to redraw with the new rows.
	 */
	public void setData(ArrayList<UsersListItem> dataList) {
		this.dataList = dataList;
	}

	public static class HoldView {
		public TextView userTypeTV;
		public TextView createTimeTV;
		public TextView userNameTV;
	}

}
