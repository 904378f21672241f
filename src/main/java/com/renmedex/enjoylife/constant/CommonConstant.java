/*
 * Holds one shared tag string used to mark and search log output.
 */
package com.renmedex.enjoylife.constant;

public final class CommonConstant {
	/***
	 * 说明： 临时标志，字符串
	 * 注意：用于临时标志写入日志，字符串日志寻找
	 */
	public final static String TAG = "tag";
}
