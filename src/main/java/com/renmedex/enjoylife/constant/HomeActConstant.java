/*
 * Key names for home screen sort data: each sort's id, number, name, description, icon, creation
 * time, open flag and goods list, plus a flag for whether the personal shop district matched.
 */
package com.renmedex.enjoylife.constant;

public final class HomeActConstant {
	private static final String TAG = "OrderGoods.java";
	/**
	 * "sort_id":"",
	 * "sort_number":"",
	 * "sort_name":"",
	 * "sort_description":"",
	 * "sort_icon":"",
	 * "sort_createtime":"",
	 * "sort_list_goods":[{},{}]
	 * 
	 */
	/**
	 * 判断是否匹配个人商圈 true 为匹配
	 */
	public static final String HAD_MATCH_SHOPDISTRICT = "hadMatchShopDistrict";
	/**
	 * isopen and sort_isopen are separate keys for the open flag.
	 */
	public static final String ISOPEN = "isopen";
	public static final String SORT_ID_KEY = "sort_id";
	public static final String SORT_NUMBER_KEY = "sort_number";
	public static final String SORT_NAME_KEY = "sort_name";
	public static final String SORT_DESCRIPTION_KEY = "sort_description";
	public static final String SORT_ICON_KEY = "sort_icon";
	public static final String SORT_CREATE_TIME= "sort_createtime";
	public static final String SORT_LIST_GOODS_KEY = "sort_list_goods";
	public static final String SORT_ISOPEN = "sort_isopen";
	
	public static final String SORT_INFO_KEY = "sort_info";
}
