/*
 * Thin wrappers over Android Log and Toast: log writes at info level under the caller's tag, and
 * toast and toastLong show a message for the system short or long duration.
 */
package com.renmedex.enjoylife.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ShowMsgTool {
	private final static String tag = "ShowMsgTool";
	public static void log(String tag, String msg){
		Log.i(tag, msg);
	}
	
	/**
	 * 短时间显示Toast
	 * 
	 * @param mContext
	 * @param msg
	 */
	public static void toast(Context mContext, String msg) {
		Toast.makeText(mContext, msg,Toast.LENGTH_SHORT).show();
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param mContext
	 * @param msg
	 */
	public static void toastLong(Context mContext, String msg) {
		Toast.makeText(mContext,msg, Toast.LENGTH_LONG).show();
	}
	
}
