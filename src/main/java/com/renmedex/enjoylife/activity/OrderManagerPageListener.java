package com.renmedex.enjoylife.activity;

import android.support.v4.view.ViewPager;

/**
 * Refreshes the selected tab. The fragment fields are the ones OrderManagerPagerAdapter.getItem
 * fills in, or for restored pages OrderManagerActivity.onAttachFragment.
 */
class OrderManagerPageListener implements ViewPager.OnPageChangeListener {
	final OrderManagerActivity activity;

	OrderManagerPageListener(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.pendingFragment.refresh();
		} else if (position == 1) {
			activity.deliveringFragment.refresh();
		} else if (position == 2) {
			// The completed tab uses refreshOrders() where the other tabs use refresh().
			activity.completedFragment.refreshOrders();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
