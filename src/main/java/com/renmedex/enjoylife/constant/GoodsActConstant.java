package com.renmedex.enjoylife.constant;

public final class GoodsActConstant {
	private static final String TAG = "GoodsConstant";
	/**
	 * "good_id": 商品ID
	 * "user_id": 用户ID
	 * "good_name": 商品名称
	 * "good_description":商品描述
	 * "good_type": 商品类型
	 * "good_likecount": 收藏数量
	 * "first_pic_url":路逻辑路径
	 * "sort_id":23,
	 * "brand_id":2,
	 * "good_danwei":danwei_U0001,
	 * "good_ishide":N,
	 * "good_createtime":"",
	 * "good_upstime":"",
	 * "good_downstime":"",
	 * "good_isdown":N,
	 * "good_isnew":N,
	 * "good_brand":"-",
	 * "good_modifytime":"",
	 * "good_priceid":"-"
	 * "good_pricevalue":"-",
	 * "good_danweiname":个,
	 * "good_sortname":"-",
	 * "good_pricename":"-"
	 */
	public static final String GOODS_ID_KEY = "good_id";
	/**
	 * These keys use the same good_ strings as DetailActConstant and FavActConstant.
	 */
	public static final String GOODS_NAME_KEY = "good_name";
	public static final String GOODS_DESCRIPTION_KEY = "good_description";
	/**
	 * 首张图片url
	 */
	public static final String FIRST_PIC_URL_KEY = "first_pic_url";
	/**
	 * 商品列表数据集
	 */
	public static final String GOODS_LIST_KEY = "goods_list";
	
	public static final String SORT_NAME_KEY = "sort_name";
	
	/**
	 * 商品价钱数据集
	 */
	public static final String GOODS_PRICE_LIST = "goods_price_list";
	
	/**
	 * Price keys here carry the good_price_ prefix. GoodsManagerConstant uses "price_id" and
	 * "price_value" for the same ideas.
	 */
	public static final String PRICE_ID = "good_price_id";
	
	public static final String PRICE = "good_price_value";
	
	public static final String PRICE_TYPE = "good_price_type";
}
