/*
 * Completes the alert popup that message 2 starts: once the image loads, it puts the bitmap into
 * the popup's image view and sends message 3 to the activity handler, which then shows the popup.
 */
package com.renmedex.enjoylife.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class PopupImageLoadListener extends SimpleImageLoadingListener {

    final MainActivityHandler handler;
    private final ImageView imageView;


    PopupImageLoadListener(MainActivityHandler handler, ImageView imageView) {
        this.handler = handler;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setImageBitmap(loadedImage);
        this.handler.activity.handler.sendEmptyMessage(3);
    }
}
