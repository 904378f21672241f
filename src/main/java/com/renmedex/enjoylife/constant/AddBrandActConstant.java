package com.renmedex.enjoylife.constant;

/**
 * Each value is the literal key string, so changing a value changes the key that is used.
 */
public final class AddBrandActConstant {
	private static final String TAG = "AddSortActConstant";
	/**
	 * 品牌ID
	 * Y R
	 */
	public static final String BRAND_ID = "brand_id";
	/**
	 * "name":"可口可乐" 品牌名称
	 * Y R
	 */
	public static final String NAME = "name";
	/**
	 * "description":"饮料" 品牌描述 Y R
	 */
	public static final String DESCRIPTION = "description";
	/**
	 * "isopen":"1" 品牌是否启动，1启动 0关机 Y R
	 */
	public static final String ISOPEN = "isopen";
	/**
	 * "file":"" 品牌图片 Y R
	 */
	public static final String BRAND_PIC = "brand_pic";
}
