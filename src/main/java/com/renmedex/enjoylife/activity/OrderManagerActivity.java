/*
 * Manages delivery orders in three tabs (taking, delivering and completed), using
 * OrderManagerPagerAdapter on a ViewPager bound to a tab strip. Page changes go to
 * OrderManagerPageListener, which is given this activity. The three fragment fields are filled by
 * onAttachFragment as pages attach.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseFragmentActivity;
import com.renmedex.enjoylife.order.FinishOrderFragment;
import com.renmedex.enjoylife.order.RunningOrderFragment;
import com.renmedex.enjoylife.order.TakingOrderFragment;
import com.ssx.five.view.PagerSlidingTabStrip;

/**
 * 订单管理页面.
 */
public class OrderManagerActivity extends BaseFragmentActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;
    private String[] tabTitles = new String[]{"接单", "配送中", "已完成"};

    // Fragment部分
    TakingOrderFragment pendingFragment;
    RunningOrderFragment deliveringFragment;
    FinishOrderFragment completedFragment;
    DisplayMetrics displayMetrics;

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_order_manager;
        super.initTitleBar();
        displayMetrics = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.activity_order_manager_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_order_manager_tab);
        pager.setAdapter(new OrderManagerPagerAdapter(this, getSupportFragmentManager(), tabTitles));
        tabStrip.setViewPager(pager);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown, so swiping
        // does not destroy and rebuild them.
        pager.setOffscreenPageLimit(2);
        tabStrip.setOnPageChangeListener(new OrderManagerPageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        initTitleBar();
    }

    /**
     * Pages restored after a recreation never pass through OrderManagerPagerAdapter.getItem, so the
     * fields are filled here for OrderManagerPageListener.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Matched by type; any other fragment leaves the three fields unchanged.
        if (fragment instanceof TakingOrderFragment) {
            pendingFragment = (TakingOrderFragment) fragment;
        } else if (fragment instanceof RunningOrderFragment) {
            deliveringFragment = (RunningOrderFragment) fragment;
        } else if (fragment instanceof FinishOrderFragment) {
            completedFragment = (FinishOrderFragment) fragment;
        }
    }
}
