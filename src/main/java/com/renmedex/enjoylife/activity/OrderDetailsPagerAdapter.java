/*
 * Supplies the two tabs of the order details screen: each tab's fragment is built on first
 * request, given the activity's orderId, and cached in an OrderDetailsActivity field so later
 * calls return the same instance. The tab count comes from titles, which must hold no more than
 * two entries, since any other position makes getItem return null.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedex.enjoylife.order.OrderDetailsFragment;
import com.renmedex.enjoylife.order.OrderStatusFragment;

public class OrderDetailsPagerAdapter extends FragmentPagerAdapter {
	final OrderDetailsActivity activity;

	String[] titles;

	public OrderDetailsPagerAdapter(OrderDetailsActivity activity, FragmentManager fm, String[] titles) {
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
				if (activity.statusFragment == null) {
					activity.statusFragment = new OrderStatusFragment(activity.orderId);
				}
				fragment = activity.statusFragment;
				break;

			case 1:
				if (activity.infoFragment == null) {
					activity.infoFragment =  new OrderDetailsFragment(activity.orderId, 0);
				}
				fragment = activity.infoFragment;
				break;
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
