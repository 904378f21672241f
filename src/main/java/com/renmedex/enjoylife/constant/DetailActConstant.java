/*
 * Key names read from goods detail data: goods fields, their price and picture lists with ids,
 * plus circle and brand names. Several near-duplicate pairs differ only in spelling, so each key
 * must be used exactly where it appears in the data.
 */
package com.renmedex.enjoylife.constant;

public final class DetailActConstant {
	public static final String TAG = "DetailActConstant";
	/**
	 * 商圈名称
	 */
	public static final String CIRCLE_NAME_KEY = "circle_name";
	/**
	 * 品牌名称
	 */
	public static final String BRAND_NAME_KEY = "brand_name";
	
	/**
	 * { ""nodata":""}
	 *   "Info":
	 *   {
	 * 	 Info_Key规则：( GoodId "_" PriceId "_" PicId)商品ID_价格ID_图片ID 
	 * 
	 *  
	 */
	public static final String GOODS_COUNT_KEY = "goodscount";
	public static final String GOOD_LIKE_COUNT_KEY = "good_likecount";
	public static final String GOOD_P1_KEY = "good_p1";
	public static final String GOOD_P2_KEY = "good_p2";
	public static final String GOOD_P3_KEY = "good_p3";
	public static final String GOOD_NAME_KEY = "good_name";
	public static final String GOOD_DANWEI_KEY = "good_danwei";
	public static final String GOOD_ID_KEY = "good_id";
	public static final String PRICE_PRICE_KEY = "price_price";
	public static final String PRICE_TYPE_KEY = "price_type";
	public static final String CHUAN_HAO_KEY = "chuanhao";
	public static final String GOOD_DESCRIPTION_KEY = "good_description";
	public static final String GOODS_INFO_KEY = "goods_info"; //商品信息
	/**
	 * As with p3, the keys p1 and p2 are distinct from good_p1 and good_p2.
	 */
	public static final String P1_KEY = "p1";
	public static final String P2_KEY = "p2";
	/**
	 * P3_KEY ("p3") and GOOD_P3_KEY ("good_p3") are different keys.
	 */
	public static final String P3_KEY = "p3";
	/**
	 * Both list keys join goods to the next word with no underscore, as in goodspic_list and
	 * goodsprice_list.
	 */
	public static final String GOODS_PIC_LIST_KEY = "goodspic_list";
	public static final String GOODS_PRICE_LIST_KEY = "goodsprice_list";
	
	/**
	 * goods_count differs from GOODS_COUNT_KEY's goodscount, so using one in place of the other
	 * looks up a key that is not there.
	 */
	public static final String GOODS_COUNT = "goods_count";
	
	public static final String USER_ID_KEY = "user_id";
	/**
	 * 图片ID
	 */
	public static final String PIC_ID_KEY = "pic_id";
	/**
	 * 图片路径
	 */
	public static final String PIC_URL_KEY = "pic_url";
	/**
	 * 价钱ID
	 */
	public static final String PRICE_ID_KEY = "price_id";
}
