/*
 * Encodes a Bitmap as a PNG byte array and optionally recycles the bitmap afterwards.
 */
package com.renmedex.enjoylife.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
        // When recycle is true, the caller must not use the bitmap after this call.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = buffer.toByteArray();
        try {
            buffer.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bytes;
    }
}
