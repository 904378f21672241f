/*
 * Hosts three order tabs (taking, delivering and completed) in a ViewPager tied to a
 * PagerSlidingTabStrip. onCreate sets the layout, then initTitleBar builds the pager adapter from
 * tabTitles and attaches the strip and a SendWaterPageChangeListener. onAttachFragment keeps the
 * three fragment fields pointing at whatever instances the fragment manager attaches, and both the
 * adapter and the listener receive this activity.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseFragmentActivity;
import com.renmedex.enjoylife.order.RunningSendWaterFragment;
import com.renmedex.enjoylife.order.CompletedSendWaterFragment;
import com.renmedex.enjoylife.order.TakingSendWaterFragment;
import com.ssx.five.view.PagerSlidingTabStrip;

public class SendWaterActivity extends BaseFragmentActivity
{

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    // 标签文字
    private String[] tabTitles =
    { "接单", "配送中", "已完成" };

    /**
     * Set by onAttachFragment; each stays null until its page's fragment is attached.
     */
    TakingSendWaterFragment pendingFragment;
    RunningSendWaterFragment deliveringFragment;
    CompletedSendWaterFragment finishedFragment;

    // 屏幕参数
    DisplayMetrics displayMetrics;
    /**
     * 
     * @描述：初始化标题栏
     * @参数：void
     * @返回值：void
     */
    @Override
    public void initTitleBar()
    {
        titleRes = R.string.activity_sendwater;
        super.initTitleBar();

        // 参数获取
        displayMetrics = getResources().getDisplayMetrics();

        viewPager = (ViewPager) findViewById(R.id.activity_order_manager_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_order_manager_tab);
        // 显示标签
        viewPager.setAdapter(new SendWaterPagerAdapter(this,
                getSupportFragmentManager(), tabTitles));
        // 绑定
        tabStrip.setViewPager(viewPager);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with three
        // tabs every fragment stays created while swiping.
        viewPager.setOffscreenPageLimit(2);

        tabStrip.setOnPageChangeListener(new SendWaterPageChangeListener(
                this));
    }

    /**
     * 
     * @描述：Activity创建
     * @参数：android.os.Bundle
     * @返回值：void
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.activity_order_manager);
        // 初始化标题栏
        initTitleBar();
    }

    /**
     * Pages restored after a recreation never pass through SendWaterPagerAdapter.getItem, so the
     * fields are filled here for SendWaterPageChangeListener.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each page class is checked separately, and an attached fragment of any other type leaves
        // all three fields unchanged.
        if (fragment instanceof TakingSendWaterFragment) {
            pendingFragment = (TakingSendWaterFragment) fragment;
        } else if (fragment instanceof RunningSendWaterFragment) {
            deliveringFragment = (RunningSendWaterFragment) fragment;
        } else if (fragment instanceof CompletedSendWaterFragment) {
            finishedFragment = (CompletedSendWaterFragment) fragment;
        }
    }
}
