/*
 * Returns a file URI when the image is already in the loader's disk cache, otherwise the network
 * URL unchanged.
 */
package com.renmedex.enjoylife.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 图片地址：已缓存到本地的用本地文件，否则用网络地址
 */
public final class ImageHelper {

	private ImageHelper() {
	}

	public static String buildImageUri(Context context, String url) {
		File file = ImageLoader.getInstance().getDiscCache().get(url);
		return file != null && file.exists() ? "file://" + file.getAbsolutePath() : url;
	}
}
