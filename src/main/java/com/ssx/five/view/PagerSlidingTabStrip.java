/*
 * Horizontal strip that, in setViewPager, builds one equal-width TextView tab for each adapter
 * page, marks the current tab as selected and takes over the pager's page-change callbacks. It
 * passes each callback on to the listener given to setOnPageChangeListener. Callers must register
 * there and not on the pager, because setViewPager replaces the pager's single listener.
 */
package com.ssx.five.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One tab per page title of a ViewPager; a tap selects the page; page changes go on to the listener. */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabs;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fills the viewport so the weighted tabs stretch across the strip's full width.
		setFillViewport(true);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		pager.setOnPageChangeListener(this);
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// The pager needs its adapter before this call. Tabs come from the page count at this
		// moment and are not rebuilt when the adapter changes later.
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			final int page = i;
			// Each click listener keeps its own copy of i, so tab 2 always selects page 2.
			tab.setOnClickListener(v -> pager.setCurrentItem(page));
			// A zero width with weight 1 gives every tab an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// Marks the tab of the page already shown, since no onPageSelected arrives for it.
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Exactly one tab is selected when position is in range. An out-of-range position
			// clears all tabs.
			tabs.getChildAt(i).setSelected(i == position);
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
