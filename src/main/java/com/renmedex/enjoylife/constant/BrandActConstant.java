package com.renmedex.enjoylife.constant;

public final class BrandActConstant {
	private static final String TAG = "BrandConstant";
	/**
	 * { 返回JSON 格式{"brand_list":[
	 *   
	 *   brand_id 品牌ID
	 *   circle_id 品牌商圈ID
	 *   sort_id 品牌分类ID
	 *   brand_name 品牌名称
	 *   brand_icon 品牌图标
	 *   brand_description 品牌描述
	 *   brand_createtime 品牌创建时间
	 *   "brand_isopen":"1" 品牌是否启动，1启动 0关机
	 *   "brand_list":[] 品牌下商品列表
	 *   
	 */
	public static final String CIRCLE_ID_KEY = "circle_id";
	public static final String SORT_ID_KEY = "sort_id";
	public static final String BRAND_ID_KEY = "brand_id";
	public static final String BRAND_NAME_KEY = "brand_name";
	public static final String BRAND_ICON_KEY = "brand_icon";
	public static final String BRAND_CREATE_TIME = "brand_createtime";
	public static final String BRAND_ISOPEN = "brand_isopen";
	/**
	 * BRAND_LIST and BRAND_LIST_KEY hold the same key, "brand_list". Per the note above, that key
	 * names both the outer list and each brand's goods list.
	 */
	public static final String BRAND_LIST = "brand_list";
	public static final String BRAND_LIST_KEY = "brand_list";
}
