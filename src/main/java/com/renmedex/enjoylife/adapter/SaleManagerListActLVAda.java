/*
 * Lists a shop's goods sales; each row shows a picture, the goods name, the units sold and the
 * total amount. getView inflates sale_manager_act_lv_item_layout once, caches five views in a
 * HoldView tag and rebinds them from the SaleManagerGoods at each position. Pictures go through a
 * MyImageLoader built with a false flag, where the other image-loading adapters here pass true.
 */
package com.renmedex.enjoylife.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.entity.SaleManagerGoods;
import com.renmedex.enjoylife.tools.MyImageLoader;

import java.util.ArrayList;

/**
 * 店铺商品销售展示 列表适配器
 */
public class SaleManagerListActLVAda extends BaseAdapter{
	
	private ArrayList<SaleManagerGoods> dataList;
	private LayoutInflater inflater;
	private HoldView mHoldView;
	/**
	 * Taken from the class's simple name, so the tag follows the class name.
	 */
	public static final String TAG = SaleManagerListActLVAda.class.getSimpleName();
	private Context mContext;
	private Resources mResources;
	private MyImageLoader myImageLoader;

	public SaleManagerListActLVAda(Context mContext,ArrayList<SaleManagerGoods> dataList) {
		this.mContext = mContext;
		mResources = mContext.getResources();
		this.dataList = dataList;
		inflater = LayoutInflater.from(mContext);
		myImageLoader=new MyImageLoader(mContext, R.drawable.brand_act_default_pic, false);
	}

	@Override
	public int getCount() { 
		// Null or empty data gives 0 rows.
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
			convertView = inflater.inflate(
					R.layout.sale_manager_act_lv_item_layout, null);// 解析成界面
			mHoldView = new HoldView();
			mHoldView.picIV=(ImageView) convertView.findViewById(R.id.picIV);
			mHoldView.goodsNameTV=(TextView) convertView.findViewById(R.id.goodsNameTV);
			mHoldView.saleCountTV=(TextView) convertView.findViewById(R.id.saleCountTV);
			mHoldView.goodsPriceTV=(TextView) convertView.findViewById(R.id.goodsPriceTV);
			mHoldView.totalPriceTV=(TextView) convertView.findViewById(R.id.totalPriceTV);
			convertView.setTag(mHoldView);// 设置到这里面去
		}

		mHoldView = (HoldView) convertView.getTag();
		final SaleManagerGoods mSaleManagerGoods = dataList.get(position);
		String pic=mSaleManagerGoods.getPic();
		//调用app图片加载器
		myImageLoader.displayImage("http://www.shop.example/"+pic, mHoldView.picIV);
		//名字
		mHoldView.goodsNameTV.setText(mSaleManagerGoods.getGoodsName());
		// The sold count sits inside fixed text, so 12 shows as 已经销售出12份.
		mHoldView.saleCountTV.setText("已经销售出"+mSaleManagerGoods.getCount()+"份");
		// The unit price view is cleared on every bind, so a recycled row never shows an older
		// value; no per-item price is bound.
		mHoldView.goodsPriceTV.setText("");
		// The total is written between the 总金额： prefix and the common_yuan string, so 96.5 shows
		// as 总金额：96.5 followed by that string.
		mHoldView.totalPriceTV.setText("总金额："+mSaleManagerGoods.getTotalPrice()+mResources.getString(R.string.common_yuan));
		return convertView;
	
	}

	public static class HoldView {
		//图片
		public ImageView picIV;
		//名字
		public TextView goodsNameTV;
		//已经销售出
		public TextView saleCountTV;
		//销售单价
		public TextView goodsPriceTV;
		//总价钱
		public TextView totalPriceTV;
	}



}
