/*
 * Manages packages in three tabs (taking, delivering and completed), using PackagePagerAdapter on
 * a ViewPager bound to a tab strip. Page changes go to PackagePageListener, which is given this
 * activity. onAttachFragment fills the three fragment fields as pages attach.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseFragmentActivity;
import com.renmedex.enjoylife.order.CompletedPackagesFragment;
import com.renmedex.enjoylife.order.RunningPackageFragment;
import com.renmedex.enjoylife.order.TakingPackageFragment;
import com.ssx.five.view.PagerSlidingTabStrip;

/**
 * 包裹管理页面。
 */
public class PackageActivity extends BaseFragmentActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;
    private String[] tabTitles = new String[]{"接单", "配送中", "已完成"};
    TakingPackageFragment pendingFragment;
    RunningPackageFragment deliveringFragment;
    CompletedPackagesFragment completedFragment;
    DisplayMetrics displayMetrics;

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_package;
        super.initTitleBar();
        displayMetrics = getResources().getDisplayMetrics();
        // The pager and strip ids come from the activity_order_manager layout, which onCreate also
        // loads for this page.
        pager = (ViewPager) findViewById(R.id.activity_order_manager_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_order_manager_tab);
        pager.setAdapter(new PackagePagerAdapter(this, getSupportFragmentManager(), tabTitles));
        tabStrip.setViewPager(pager);
        // With three pages, a limit of 2 keeps all of them alive whichever tab is shown.
        pager.setOffscreenPageLimit(2);
        tabStrip.setOnPageChangeListener(new PackagePageListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        initTitleBar();
    }

    /**
     * Pages restored after a recreation never pass through PackagePagerAdapter.getItem, so the
     * fields are filled here for PackagePageListener.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Matched by type; other fragments leave the fields unchanged.
        if (fragment instanceof TakingPackageFragment) {
            pendingFragment = (TakingPackageFragment) fragment;
        } else if (fragment instanceof RunningPackageFragment) {
            deliveringFragment = (RunningPackageFragment) fragment;
        } else if (fragment instanceof CompletedPackagesFragment) {
            completedFragment = (CompletedPackagesFragment) fragment;
        }
    }
}
