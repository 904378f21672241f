/*
 * Supplies SendWaterActivity's three order fragments to its ViewPager, with tab titles taken from
 * the array passed in. Each fragment is created on first request and stored in an activity field.
 * The pager and SendWaterPageChangeListener therefore share the same instances.
 */
package com.renmedex.enjoylife.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedex.enjoylife.order.RunningSendWaterFragment;
import com.renmedex.enjoylife.order.CompletedSendWaterFragment;
import com.renmedex.enjoylife.order.TakingSendWaterFragment;

public class SendWaterPagerAdapter extends FragmentPagerAdapter {
    final SendWaterActivity activity;
    String[] titles = null;
    public SendWaterPagerAdapter(SendWaterActivity activity, FragmentManager fm, String[] titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The page count follows the titles array, but getItem returns null for any position above
        // 2.
        return titles.length;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Reusing the stored field keeps a single fragment per page even when getItem is
                // called again.
                if(activity.pendingFragment == null){
                    activity.pendingFragment = new TakingSendWaterFragment();
                }
                fragment = activity.pendingFragment;
                break;
            case 1:
                if(activity.deliveringFragment == null){
                    activity.deliveringFragment = new RunningSendWaterFragment();
                }
                fragment = activity.deliveringFragment;
                break;
            case 2:
                if(activity.finishedFragment == null){
                    activity.finishedFragment = new CompletedSendWaterFragment();
                }
                fragment = activity.finishedFragment;
                break;
            default:
                break;
        }
        return fragment;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
