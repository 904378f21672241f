/*
 * Runs an intro ViewPager with three dots that mark the current page. onCreate installs
 * GuidePagerAdapter and GuidePageListener, then initDots disables all dots except dot 0. selectDot
 * moves the enabled state to a new position and swaps layout params between the old and new dot,
 * so the current dot's sizing follows the selection. currentPage always holds the index of the
 * enabled dot.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmedex.enjoylife.R;

public class GuideActivity extends FragmentActivity {

    private int currentPage;

    private LinearLayout dotContainer;
    /**
     * Fixed at three, and both initDots and selectDot assume positions 0 to 2.
     */
    private ImageView[] dots = new ImageView[3];

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    private void initDots() {
        dots[0] = (ImageView) findViewById(R.id.dot1);
        dots[1] = (ImageView) findViewById(R.id.dot2);
        dots[2] = (ImageView) findViewById(R.id.dot3);

        for (int i = 0; i < 3; i++) {
            dots[i].setEnabled(false);
            // Each dot's tag is its own index.
            dots[i].setTag(i);
        }

        currentPage = 0;
        dots[currentPage].setEnabled(true);
    }

    final void selectDot(int position) {

        // For example, moving from 0 to 2 gives dot 0 the params of dot 2 and dot 2 the params of
        // dot 0. Selecting the current position swaps the params with themselves and changes
        // nothing.
        ViewGroup.LayoutParams lpFrom = dots[currentPage].getLayoutParams();
        ViewGroup.LayoutParams lpTo = dots[position].getLayoutParams();

        dots[currentPage].setEnabled(false);
        dots[currentPage].setLayoutParams(lpTo);
        dots[position].setEnabled(true);
        dots[position].setLayoutParams(lpFrom);
        currentPage = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = ((ViewPager) findViewById(R.id.guide_vp));
        pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageListener(this));
        initDots();
        dotContainer = ((LinearLayout) findViewById(R.id.dotblock));
    }
}
