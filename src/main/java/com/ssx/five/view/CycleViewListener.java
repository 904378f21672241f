package com.ssx.five.view;

import android.view.View;

import com.ssx.five.model.InfoBean;

/** Told by CycleViewPager which banner image was clicked. */
public interface CycleViewListener {
	void onImageClick(InfoBean info, int position, View imageView);
}
