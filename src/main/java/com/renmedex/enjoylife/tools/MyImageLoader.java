/*
 * Wraps the shared ImageLoader with one set of display options, fixed at construction, so every
 * call shows the same placeholder while loading, for an empty URL and on failure.
 */
package com.renmedex.enjoylife.tools;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片加载，加载中及失败时显示默认图
 */
public class MyImageLoader {
	private final DisplayImageOptions options;

	public MyImageLoader(Context mContext, int defaultPicId, boolean cacheOnDisc) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showStubImage(defaultPicId)
				.showImageForEmptyUri(defaultPicId).showImageOnFail(defaultPicId).cacheInMemory();
		// Memory caching is always on; disk caching is added only when cacheOnDisc is true.
		options = (cacheOnDisc ? builder.cacheOnDisc() : builder).build();
	}

	public void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
