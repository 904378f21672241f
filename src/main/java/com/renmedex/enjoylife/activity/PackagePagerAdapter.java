/*
 * Supplies the three tabs of the package screen, building each fragment on first request and
 * caching it in PackageActivity's pendingFragment, deliveringFragment or completedFragment.
 * PackagePageListener refreshes the selected tab through those same fields, so they are filled
 * here or when the activity restores attached pages.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedex.enjoylife.order.CompletedPackagesFragment;
import com.renmedex.enjoylife.order.RunningPackageFragment;
import com.renmedex.enjoylife.order.TakingPackageFragment;

public class PackagePagerAdapter extends FragmentPagerAdapter {
	final PackageActivity activity;

	String[] titles;

	public PackagePagerAdapter(PackageActivity activity, FragmentManager fm, String[] titles) {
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
		// Positions outside 0 to 2 return null, so the titles array passed in must have at most
		// three entries, since getCount uses its length.
		Fragment fragment = null;

		switch (position) {
			// first tab
			case 0:
				if (activity.pendingFragment == null) {
					activity.pendingFragment = new TakingPackageFragment();
				}
				fragment = activity.pendingFragment;
				break;

			case 1:
				if (activity.deliveringFragment == null) {
					activity.deliveringFragment = new RunningPackageFragment();
				}
				fragment = activity.deliveringFragment;
				break;

			case 2:
				if (activity.completedFragment == null) {
					activity.completedFragment = new CompletedPackagesFragment();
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
