/*
 * Bitmap helpers. cutPic decodes a stream downsampled to fit a requested size. A list of
 * single-entry maps of soft references serves as a picture cache, written by saveBitmpInCache and
 * read by getBitmpFromCache. transformPic unwraps a BitmapDrawable, and bitmapToBytes encodes a
 * bitmap as PNG.
 */
package com.renmedex.enjoylife.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class PicTool {

	public static Bitmap transformPic(Drawable mDrawable) {
		BitmapDrawable db = (BitmapDrawable) mDrawable;
		return db.getBitmap();
	}

	/**
	 * Reads the stream into bytes once so it can be decoded twice: first for bounds only, then for
	 * pixels with a power-of-two sample size. For a 1000x600 image and a 300x300 request, halving
	 * gives 500x300 and then 250x150, so scale is 4.
	 */
	public static Bitmap cutPic(InputStream is, int requestWidth,
			int requerstHeight) {
		Bitmap mBitmap = null;
		if (is != null) {
			int scale = 1;
			BitmapFactory.Options mOptions = new BitmapFactory.Options();
			mOptions.inJustDecodeBounds = true;
			byte[] data = ChangeDataTypeTool.inputStreamToByte(is);
			BitmapFactory.decodeByteArray(data, 0, data.length, mOptions);

			int oldWidth = mOptions.outWidth;
			int oldHeight = mOptions.outHeight;
			while (oldWidth > requestWidth || oldHeight > requerstHeight) {
				oldWidth /= 2;
				oldHeight /= 2;
				scale *= 2;
			}
			mOptions.inJustDecodeBounds = false;
			mOptions.inSampleSize = scale;
			mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
					mOptions);
		}
		return mBitmap;
	}

	/**
	 * Scans every map and keeps the last match, so a later entry for the same key overrides
	 * earlier ones. The result is null when the key is absent or the bitmap has been collected.
	 */
	public static Bitmap getBitmpFromCache(
			ArrayList<HashMap<String, SoftReference<Bitmap>>> picList,
			String picKey) {
		Bitmap mBitmap = null;
		for (HashMap<String, SoftReference<Bitmap>> mHashMap : picList) {
			if (mHashMap.containsKey(picKey)) {
				SoftReference<Bitmap> softRefBitmap = mHashMap.get(picKey);
				if (softRefBitmap != null) {
					mBitmap = softRefBitmap.get();
				}
			}
		}
		return mBitmap;
	}

	public static void saveBitmpInCache(
			ArrayList<HashMap<String, SoftReference<Bitmap>>> picList,
			String picKey, Bitmap mBitmap) {
		SoftReference<Bitmap> softRefBitmap = new SoftReference<Bitmap>(mBitmap);
		HashMap<String, SoftReference<Bitmap>> mHashMap = new HashMap<String, SoftReference<Bitmap>>();
		mHashMap.put(picKey, softRefBitmap);
		picList.add(mHashMap);
	}
	
	public static byte[] bitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);  
        return baos.toByteArray();  
	}
}
