/*
 * Lists the goods of one order; each row shows a picture, name, price, bought count, brand and a
 * line of optional attributes. getView inflates a row once, caches its six views in a HoldView
 * tag, then binds the OrderDetailGoodsItem at the position. Price and count labels are built from
 * string resources around the item's values. The attribute line joins up to four optional fields
 * and is hidden when none of them has a value.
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
import com.renmedex.enjoylife.entity.OrderDetailGoodsItem;
import com.renmedex.enjoylife.tools.MyImageLoader;
import com.renmedex.enjoylife.tools.ShowMsgTool;

import java.util.ArrayList;

public class OrderDetailActLVAda extends BaseAdapter{
	private ArrayList<OrderDetailGoodsItem> dataList;
	private LayoutInflater inflater;
	/**
	 * Shared across calls; it only ever refers to the holder of the row currently being bound.
	 */
	private HoldView mHoldView;
	public static final String TAG = "OrderDetailActLVAda";
	private Context mContext;
	private Resources mResources;
	private MyImageLoader mImageLoader;
	
	
	public OrderDetailActLVAda(Context mContext,
			ArrayList<OrderDetailGoodsItem> dataList) {
		this.mContext = mContext;
		mResources = mContext.getResources();
		inflater = LayoutInflater.from(mContext);
		this.dataList = dataList;
		mImageLoader = new MyImageLoader(mContext,
				R.drawable.brand_act_default_pic, true);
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
			convertView = inflater.inflate(R.layout.order_detail_act_lv_item_layout,
					null);// 解析成界面
			mHoldView = new HoldView();
			mHoldView.picIV = (ImageView) convertView.findViewById(R.id.picIV);// 图片
			mHoldView.titelTV = (TextView) convertView
					.findViewById(R.id.titelTV);// 标题
			mHoldView.priceTV = (TextView) convertView
					.findViewById(R.id.priceTV);// 价格
			mHoldView.countTV = (TextView) convertView
					.findViewById(R.id.countTV);// 个数
			mHoldView.typeTV = (TextView) convertView
					.findViewById(R.id.typeTV);// 类型
			mHoldView.brandTV = (TextView) convertView
					.findViewById(R.id.brand);//品牌
			convertView.setTag(mHoldView);// 设置到这里面去
		}
		OrderDetailGoodsItem mOrderDetailGoodsItem=dataList.get(position);
		mHoldView = (HoldView) convertView.getTag();
		mHoldView.titelTV.setText(mOrderDetailGoodsItem.getGoodsName());
		
		// The label is common_price, then the goods price, then common_yuan; for a price of 38,
		// the 38 sits between the two resource strings.
		mHoldView.priceTV.setText(mContext.getResources().getString(R.string.common_price)+mOrderDetailGoodsItem.getGoodsPrice()+mContext.getResources().getString(R.string.common_yuan));
		// The count is followed directly by the unit, so count 2 with unit 束 shows
		// common_buy_count followed by 2束.
		mHoldView.countTV.setText(mContext.getResources().getString(R.string.common_buy_count)+mOrderDetailGoodsItem.getGoodsCount()+mOrderDetailGoodsItem.getGoodsUnit());
		
		String picUrl = mOrderDetailGoodsItem.getGoodsFirstPic();
		mImageLoader.displayImage("http://www.shop.example/" + picUrl, mHoldView.picIV);
		//品牌
		mHoldView.brandTV.setText(mOrderDetailGoodsItem.getBrand());
		String p1 = mOrderDetailGoodsItem.getGoodsP1();
		String p2 = mOrderDetailGoodsItem.getGoodsP2();
		String p3 = mOrderDetailGoodsItem.getGoodsP3();
		String remark = mOrderDetailGoodsItem.getRemark();
		ShowMsgTool.log(TAG, "p1="+p1);
		boolean hasp1 = false;
		boolean hasp2 = false;
		boolean hasp3 = false;
		boolean hasRemark = false;
		StringBuffer typeSB = new StringBuffer();

		// 标准束
		if (p3 != null && !p3.equals("") && !p3.equals("null")) {
			// A field is used only if it is non-null, non-empty and not the text "null"; the same
			// test guards all four fields. p3 comes first and carries the goods unit, and each
			// part ends in two spaces. For example, p3 "5", unit 束, p1 empty, p2 "红" and remark
			// null give "5束  红  ".
			typeSB.append(p3+mOrderDetailGoodsItem.getGoodsUnit()+"  ");
			hasp3 = true;
		}
		
		//主题
		if (p1 != null && !p1.equals("") && !p1.equals("null")) {
			typeSB.append(p1+"  ");
			hasp1 = true;
		}

	
		//颜色
		if (p2 != null && !p2.equals("") && !p2.equals("null")) {
			typeSB.append(p2+"  ");
			hasp2 = true;
		}
		//字串
		if (remark != null && !remark.equals("") && !remark.equals("null")) {
			typeSB.append(remark+"  ");
			hasRemark = true;
		}
		
		// All four flags false means typeSB stayed empty, so the attribute view is removed from
		// the layout.
		if (!hasp3 && !hasp1 && !hasp2 && !hasRemark) {
			mHoldView.typeTV.setVisibility(View.GONE);
		} else {
			mHoldView.typeTV.setText(typeSB.toString());
			// VISIBLE must be set again because a recycled row may have been hidden for an earlier
			// item with no attributes.
			mHoldView.typeTV.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	
	public static class HoldView {
		public ImageView picIV;
		public TextView titelTV;
		public TextView typeTV;
		public TextView priceTV;
		public TextView countTV;
		public TextView brandTV;
	}
	
	
}
