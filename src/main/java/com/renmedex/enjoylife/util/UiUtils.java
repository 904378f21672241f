/*
 * Reads two layout facts from Android: the default display's width in pixels and the root view an
 * activity placed as its content.
 */
package com.renmedex.enjoylife.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class UiUtils {

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 获取activity的根布局容器
	 */
	public static View getContentView(Activity activity) {
		ViewGroup viewGroup = (ViewGroup) activity
				.findViewById(android.R.id.content);
		// android.R.id.content is the frame that holds what setContentView added, so child 0 is
		// that layout. getChildAt returns null when nothing was set.
		return viewGroup.getChildAt(0);
	}

}
