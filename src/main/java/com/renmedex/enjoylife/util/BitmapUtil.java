/*
 * Loads an image file downscaled so its longer side is near 480 px (wide or square images) or 800
 * px (tall images). It then re-encodes the bitmap as JPEG at falling quality until the encoded
 * size is at most 100 KB and returns the bitmap decoded from those bytes.
 */
package com.renmedex.enjoylife.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtil {

	public static Bitmap compressBitmap(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
		int options = 100;  
		// Integer division means anything under 101 KB passes. Quality is decremented after each
		// encode, so the steps run 100, 100, 90, 80 and so on.
		while ( baos.toByteArray().length / 1024>100) {  
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
	}
	public static Bitmap decodeSampledBitmapFromFile(String pathName) {
		
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		
	    // The first decode reads only the dimensions into opts and produces no pixels.
	    opts.inJustDecodeBounds = true;
	    
		Bitmap bitmap = null;
		
		BitmapFactory.decodeFile(pathName, opts);
		
		opts.inJustDecodeBounds = false;
		
		int width = opts.outWidth;
		
		int height = opts.outHeight;
		
		float scale = 1;
		
		// For example, 3000x4000 is tall, so 4000/800 gives a scale of 5. 1000x700 is wide, so
		// 1000/480 = 2.08 is truncated to 2.
		if (width>=height && width>480f) {
			scale = width/480f;
		}else if(width<height && height>800f){
			scale = height/800f;
		}
		// Small images keep a scale of 1, so they are decoded at full size.
		opts.inSampleSize =(int)scale > 0 ? (int)scale : 1;
		bitmap = BitmapFactory.decodeFile(pathName, opts);
		
		// An unreadable file decodes to null and is returned as-is, without compression.
		if (bitmap != null) {
			bitmap = compressBitmap(bitmap);
		}
		
		return bitmap;
	}
	
}
