/*
 * Key names for coupon data: a coupon_list of entries with id, brand, description and content,
 * plus keys for the user id, paging and series number.
 */
package com.renmedex.enjoylife.constant;

public final class DiscountManagerConstant {

	private static final String TAG = "DiscountManagerConstant";

	/**
	 * "coupon_list":[{ "coupon_id":"" 优惠券ID "coupon_brandname":"" 优惠券品牌
	 * "coupon_description":"" 优惠券描述 "coupon_content":"" 优惠券内容 }]
	 */

	public static final String SERIALNO = "series_no";// 序列号
	/**
	 * These unprefixed keys sit beside coupon_-prefixed ones such as coupon_brandname, and the
	 * series number likewise appears as both series_no and coupon_series_no, so use whichever form
	 * the data uses.
	 */
	public static final String BRANDNAME = "brandname";// 品牌名称
	public static final String DESCRIPTION = "description";// 优惠码描述
	public static final String CONTENT = "content";// 优惠码内容
	/**
	 * 用户ID
	 */
	public static final String USER_ID = "user_id";
	/**
	 * 数据集
	 */
	public static final String DISCOUNT_LIST = "coupon_list";
	/**
	 * 优惠码ID
	 */
	public static final String DISCOUNT_ID = "coupon_id";
	/**
	 * 优惠码品牌
	 */
	public static final String DISCOUNT_BRAND_NAME = "coupon_brandname";
	/**
	 * 优惠码描述
	 */
	public static final String DISCOUNT_DESCRIPTION = "coupon_description";
	/**
	 * 优惠码内容
	 */
	public static final String DISCOUNT_CONTENT = "coupon_content";
	/**
	 * 每页限制数量
	 */
	public static final String PAGE_SIZE = "pageSize";
	/**
	 * 页码
	 */
	public static final String PAGE_INDEX = "page_Index";

	/**
	 * 优惠券序列号
	 * 
	 */
	public static final String COUPON_SERIES_NO = "coupon_series_no";

}
