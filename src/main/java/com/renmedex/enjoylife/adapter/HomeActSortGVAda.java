/*
 * Supplies cells for the home screen category grid, each an image and a name taken from a Sort
 * item. getView inflates common_gv_item_layout once per cell and keeps its two views in a HoldView
 * tag. On every bind it loads the sort picture through MyImageLoader and sets the name.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.Sort;
import com.renmedex.enjoylife.tools.MyImageLoader;

import java.util.ArrayList;

/**
 * 首页分类网格的适配器
 * 
 */
public class HomeActSortGVAda extends BaseAdapter {
	private ArrayList<Sort> dataList;
	private LayoutInflater inflater;
	public static final String TAG = "HomeActSortGridViewAdapter";
	private MyImageLoader mImageLoader;

	public HomeActSortGVAda(Context mContext, ArrayList<Sort> dataList) {
		this.dataList = dataList;
		inflater = LayoutInflater.from(mContext);
		// The loader gets the grid's cake item drawable and a true flag, the same flag
		// GroupListActLVAda passes.
		mImageLoader=new MyImageLoader(mContext, R.drawable.home_act_gv_cake_item_pic, true);
	}

	@Override
	public int getCount() {
		// Null or empty data gives 0 cells.
		return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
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
			
			convertView = inflater.inflate(R.layout.common_gv_item_layout, null);// 解析成界面
			HoldView mHoldView = new HoldView();
			mHoldView.picIV=(ImageView) convertView.findViewById(R.id.picIV);//图片
			mHoldView.titelTV=(TextView) convertView.findViewById(R.id.titelTV);
			convertView.setTag(mHoldView);// 设置到这里面去
		}

		HoldView mHoldView = (HoldView) convertView.getTag();
		Sort sort = dataList.get(position);
		// The item's picture path is appended to a fixed site base address before loading; the
		// name is set on every bind, so recycled cells are fully overwritten.
		mImageLoader.displayImage("http://www.shop.example/"+sort.getPicUrl(), mHoldView.picIV);
		mHoldView.titelTV.setText(sort.getName());
		return convertView;
	}

	public static class HoldView {
		public ImageView picIV;
		public TextView titelTV;
	}
}
