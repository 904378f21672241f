package com.renmedex.enjoylife.constant;

public final class GoodsManagerConstant {

	private static final String TAG = "GoodsManagerConstant";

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
	public static final String GOODS_ID = "good_id";
	/**
	 * Similar names here map to different keys, so pick the constant by its value and not by its
	 * name.
	 */
	public static final String USER_ID = "user_id";
	/**
	 * NAME and DESCRIPTION have no prefix ("name", "description"), unlike GOODS_NAME ("good_name")
	 * below.
	 */
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String GOOD_TYPE = "good_type";
	public static final String FIRST_PIC_URL = "first_pic_url";
	public static final String SORT_ID = "sort_id";
	public static final String BRAND_ID = "brand_id";
	/**
	 * UNIT is "danwei" while GOODS_UNIT is "good_danwei". GOODS_TYPE ("goods_type") and GOOD_TYPE
	 * ("good_type") also differ.
	 */
	public static final String UNIT = "danwei";
	public static final String GOODS_TYPE = "goods_type";
	public static final String GOODS_UNIT = "good_danwei";
	public static final String GOODS_IS_OPEN="good_isopen";
	public static final String GOODS_MODIFY_TIME="good_modifytime";
	public static final String GOODS_SORT="good_sortname";
	public static final String GOODS_BRAND="good_brand";
	
	/**
	 * 对应的商圈ID
	 */
	public static final String SHOP_DISTRICT_ID="circle_id";
	
	/**
	 * 对应的PRICE ID
	 */
	public static final String PRICE_ID="price_id";
	/**
	 * 对应的PRICE 样子
	 */
	public static final String PRICE1="price1";
	/**
	 * 对应的PRICE 类型
	 */
	public static final String PRICE_TYPE = "price_name";
	/**
	 * 对应的PRICE 样子
	 */
	public static final String PRICE2="price2";
	/**
	 * 对应的PRICE 样子
	 */
	public static final String PRICE3="price3";
	/**
	 * 对应的PRICE 值
	 */
	public static final String PRICE = "price_value";
	/**
	 * 对应的PIC_URL1
	 */
	public static final String PIC1="pic1";
	/**
	 * 对应的PIC_URL2
	 */
	public static final String PIC2="pic2";
	/**
	 * 对应的PIC_URL3
	 */
	public static final String PIC3="pic3";
	
	/**
	 * ID ("unit_id") and UNIT_NAME ("unit_name") below are the unit keys.
	 */
	public static final String UNIT_LIST= "unit_list";
	
	/**
	 * 商品数据集
	 */
	public static final String GOODS_LIST = "list_goods";
	
	/**
	 * 商品名称
	 */
	public static final String GOODS_NAME = "good_name";
	
	/**
	 * 商品单位ID
	 */
	public static final String ID = "unit_id";
	/**
	 * 对应的PRICE 数据集
	 */
	public static final String GOODS_PRICE_LIST = "good_price_list";
	
	/**
	 * 商品单位
	 */
	public static final String UNIT_NAME = "unit_name";
	
}
