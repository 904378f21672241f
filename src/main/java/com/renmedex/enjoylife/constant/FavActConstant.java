/*
 * Key names for favourites data: a status triple of isSuccess, msg and result_code, then like
 * entries with like id, user and goods. Each goods entry carries picture, name, unit, price, sort
 * and description fields.
 */
package com.renmedex.enjoylife.constant;

public final class FavActConstant {
	private static final String TAG = "FavActConstant";

	/**
	 * {"isSuccess":""True or False表示成功或者失败 "msg":"" 错误原因或者“”
	 * "result_code":""错误编号或者""
	 * 
	 * "like_info":[] 返回商品信息
	 */

	public static final String ISSUCCESS = "isSuccess";
	/**
	 * isSuccess, msg and result_code are the same strings as in LoginActConstant.
	 */
	public static final String MSG = "msg";
	public static final String RESULT_CODE = "result_code";
	public static final String LIKE_INFO = "like_info";
	public static final String LIKE_ID = "like_id";
	public static final String USER_ID = "user_id";
	/**
	 * good_id names the goods itself, while PRICE_ID and SORT_ID below also carry a good_ prefix;
	 * good_price_id is the same string as GoodsActConstant.PRICE_ID.
	 */
	public static final String GOOD_ID = "good_id";
	/**
	 * 收藏数量
	 */
	public static final String LIKE_COUNT = "like_count";
	/**
	 * 商品列表
	 */
	public static final String LIKE_GOODS = "like_goods";
	/**
	 * 第一张图片url地址
	 */
	public static final String FIRST_PIC_URL = "first_pic_url";
	/**
	 * 商品名称
	 */
	public static final String NAME = "good_name";
	/**
	 * 单位
	 */
	public static final String UNIT = "good_danwei";
	/**
	 * 价钱ID
	 */
	public static final String PRICE_ID = "good_price_id";
	/**
	 * 价钱
	 */
	public static final String PRICE = "good_price";
	/**
	 * 价钱名称
	 */
	public static final String PRICE_NAME = "good_price_name";
	/**
	 * 商品分类ID
	 */
	public static final String SORT_ID = "good_sort_id";
	/**
	 * 商品分类名称
	 */
	public static final String SORT_NAME = "good_sort_name";
	/**
	 * 商品描述
	 */
	public static final String DES = "good_description";
	/**
	 *收藏商品列表 name
	 */
	public static final String LIKES_LIST = "likes_list";
}
