/*
 * Supplies the two tabs of the order screen, creating a PendingOrdersFragment and a
 * StatusBarFragment on first request and caching them in OrderActivity's rewardFragment and
 * prizeFragment so repeat calls reuse them. The tab count and titles come from the titles array,
 * which must hold at most two entries, since any other position yields null.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedex.enjoylife.order.PendingOrdersFragment;
import com.renmedex.enjoylife.order.StatusBarFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {
	final OrderActivity activity;

	String[] titles;

	public OrderPagerAdapter(OrderActivity activity, FragmentManager fm, String[] titles) {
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
		Fragment fragment = null;

		switch (position) {
			// first tab
			case 0:
				if (activity.rewardFragment == null) {
					activity.rewardFragment = new PendingOrdersFragment();
				}
				fragment = activity.rewardFragment;
				break;

			case 1:
				if (activity.prizeFragment == null) {
					activity.prizeFragment = new StatusBarFragment();
				}
				fragment = activity.prizeFragment;
				break;
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
