/*
 * Activity base class with empty init, findViews and setListener hooks for subclasses to override;
 * this class calls none of them, so each subclass decides when they run.
 */
package com.renmedex.enjoylife.baseact;

import android.app.Activity;

/**
 * BaseAct
 * @拥有的公共方法： 
 * init();findViews();setListener();			
 */
public class IBaseAct extends Activity {
	private static final String TAG = "BaseAct"; 
	
	/**
	 * 说明：初始化相关变量;
	 */
	public void init(){}
	/***
	 * 说明: 找到所有相关的view
	 */
	public void findViews(){};
	/**
	 * 说明：所有需要设置的View的监听将全写在该函数内
	 */
	public void setListener(){};
}
