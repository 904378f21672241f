/*
 * Supplies the guide pager with exactly three pages, each a GuideFragment built from its position;
 * FragmentStatePagerAdapter may destroy and recreate these fragments as the user swipes.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renmedex.enjoylife.order.GuideFragment;

class GuidePagerAdapter extends FragmentStatePagerAdapter {

    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Positions therefore run from 0 to 2, and GuidePageListener passes the same indexes on to
        // selectDot.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return GuideFragment.newInstance(position);
    }
}
