/*
 * Builds a two-tab pager of order lists: initTitleBar attaches an OrderPagerAdapter made from
 * tabTitles to the ViewPager, then binds the tab strip to that pager.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseFragmentActivity;
import com.renmedex.enjoylife.order.PendingOrdersFragment;
import com.renmedex.enjoylife.order.StatusBarFragment;
import com.ssx.five.view.PagerSlidingTabStrip;

/**
 * 用户订单信息活动页面。页内使用ViewPager+PagerSlidingTabStrip加载悬赏订单与奖品订单两个标签页。
 */
public class OrderActivity extends BaseFragmentActivity {

    private ViewPager pager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * One title per page, and the adapter receives them in this order.
     */
    private String[] tabTitles = new String[]{"悬赏订单", "奖品订单"};

    PendingOrdersFragment rewardFragment;
    StatusBarFragment prizeFragment;
    DisplayMetrics displayMetrics;

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_order;
        super.initTitleBar();
        displayMetrics = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.activity_order_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_order_tabs);
        // The adapter is attached before setViewPager, so the strip is bound to a pager that
        // already has its pages.
        pager.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager(), tabTitles));
        tabStrip.setViewPager(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initTitleBar();
    }
}
