/*
 * Supplies the three tabs of the order manager screen, building each fragment on first request and
 * caching it in pendingFragment, deliveringFragment or completedFragment on OrderManagerActivity.
 * OrderManagerPageListener reads those same fields to refresh the selected tab, so a tab must have
 * been built here, or restored by the activity, before it is selected.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedex.enjoylife.order.FinishOrderFragment;
import com.renmedex.enjoylife.order.RunningOrderFragment;
import com.renmedex.enjoylife.order.TakingOrderFragment;

public class OrderManagerPagerAdapter extends FragmentPagerAdapter {
	final OrderManagerActivity activity;

	String[] titles;

	public OrderManagerPagerAdapter(OrderManagerActivity activity, FragmentManager fm, String[] titles) {
		super(fm);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// A position above 2 falls through the switch and returns null, so titles must not hold
		// more than three entries.
		Fragment fragment = null;

		switch (position) {
			case 0:
				if (activity.pendingFragment == null) {
					activity.pendingFragment = new TakingOrderFragment();
				}
				fragment = activity.pendingFragment;
				break;

			case 1:
				if (activity.deliveringFragment == null) {
					activity.deliveringFragment = new RunningOrderFragment();
				}
				fragment = activity.deliveringFragment;
				break;

			case 2:
				if (activity.completedFragment == null) {
					activity.completedFragment = new FinishOrderFragment();
				}
				fragment = activity.completedFragment;
				break;
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
