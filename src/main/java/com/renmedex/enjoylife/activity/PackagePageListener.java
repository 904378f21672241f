package com.renmedex.enjoylife.activity;

import android.support.v4.view.ViewPager;

/**
 * Refreshes the tab that becomes selected. The fields are filled in by
 * PackagePagerAdapter.getItem, or for restored pages by PackageActivity.onAttachFragment.
 */
class PackagePageListener implements ViewPager.OnPageChangeListener {
	final PackageActivity activity;

	PackagePageListener(PackageActivity activity) {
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
			activity.completedFragment.refreshOrders();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
