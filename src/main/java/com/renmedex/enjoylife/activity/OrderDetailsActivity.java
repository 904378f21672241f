/*
 * Shows one order across two tabs, status then details, in a ViewPager bound to a tab strip, and
 * reads the order's id from the launching Intent.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseFragmentActivity;
import com.renmedex.enjoylife.order.OrderDetailsFragment;
import com.renmedex.enjoylife.order.OrderStatusFragment;
import com.ssx.five.view.PagerSlidingTabStrip;

public class OrderDetailsActivity extends BaseFragmentActivity {

    private ViewPager pager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Tab titles in page order; the adapter receives this array.
     */
    private String[] tabTitles = new String[]{"订单状态", "订单详情"};

    OrderStatusFragment statusFragment;
    OrderDetailsFragment infoFragment;

    DisplayMetrics displayMetrics;

    String orderId;

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_order_details;
        super.initTitleBar();
        displayMetrics = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.activity_order_details_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_order_details_tabs);
        pager.setAdapter(new OrderDetailsPagerAdapter(this, getSupportFragmentManager(), tabTitles));
        tabStrip.setViewPager(pager);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // getStringExtra gives null when the "orderId" extra is absent. onCreate calls this after
        // initTitleBar, so the adapter already exists when orderId is set.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initTitleBar();
        onRefresh();
    }
}
