/*
 * Forwards each banner image click to cycleViewPager.handleClick; the clicked info, position and
 * view are ignored.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.ssx.five.model.InfoBean;
import com.ssx.five.view.CycleViewListener;

/**
 * 广告条的事件监听器
 */
class ItemActionListener implements CycleViewListener {
	final RpbfActivity activity;
	
	ItemActionListener(RpbfActivity activity){
		this.activity = activity;
	}
	@Override
	public void onImageClick(InfoBean info, int position, View imageView) {
		activity.cycleViewPager.handleClick();
	}
}
