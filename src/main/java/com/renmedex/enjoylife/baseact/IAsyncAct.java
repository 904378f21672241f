package com.renmedex.enjoylife.baseact;

/**
 * A load runs in three steps: preLoad before, loading with a URL, then postLoading after.
 */
public interface IAsyncAct {
	public static final String TAG ="IAsyncAct"; 
	/**
	 * 说明： 加载之前的相关操作
	 */
	void preLoad();

	/**
	 * 说明： 加载中
	 * 
	 * @param Url
	 */
	String loading(String Url);

	/**
	 * 说明： 加载后的相关操作
	 * 
	 * @param result
	 */
	void postLoading(String result);
}
