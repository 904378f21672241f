/*
 * Three-step image loading contract: preLoadPic prepares the ImageView, and loadingPic returns a
 * stream for a URL. postLoadingPic then takes that stream, the view, the URL and a list of
 * string-keyed maps holding bitmaps through SoftReference.
 */
package com.renmedex.enjoylife.baseact;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public interface IPicAsyncAct {
	public static final String TAG ="IAsyncImageAct"; 
	/**
	 * 说明： 加载之前的相关操作
	 */
	void preLoadPic(ImageView imageView);

	/**
	 * 说明：加载图片
	 * 
	 * @param Url
	 */
	InputStream loadingPic(String Url);

	/**
	 * 说明： 加载后的相关操作
	 * 
	 * @param result
	 */
	void postLoadingPic(InputStream result,ImageView imageView,String url,ArrayList<HashMap<String, SoftReference<Bitmap>>> imageList);
}
