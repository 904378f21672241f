package com.renmedex.enjoylife.constant;

/**
 * Each value is the literal key string, so changing a value changes the key that is used.
 */
public final class AddSortActConstant {
	private static final String TAG = "AddSortActConstant";
	/**
	 * 分类ID
	 * Y R
	 */
	public static final String SORT_ID = "sort_id";
	/**
	 * "name":"饮料" 分类名称
	 * Y R
	 */
	public static final String NAME = "name";
	/**
	 * "description":"饮料" 分类描述
	 * Y R
	 */
	public static final String DESCRIPTION = "description";
	/**
	 * "isopen":"1" 分类是否启动，1启动 0关机
	 * Y R
	 */
	public static final String ISOPEN = "isopen";
	/**
	 * "file":"" 分类图片
	 * Y R
	 */
	public static final String SORT_PIC= "sort_pic";
}
