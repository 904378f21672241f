/*
 * Fragment that builds its own ViewPager and page-number TextView in code, shows each url through
 * ImageLoader, and maps pager positions back to InfoBean indexes with index(). setData may come
 * before or after onCreateView, because both call bind() once a pager exists. Auto-advance is this
 * Runnable, posted on the main-thread handler by startScroll; each run() moves one page and posts
 * itself again, and onDestroyView removes it. In loop mode, onPageScrollStateChanged jumps from an
 * edge copy to the matching real page once a scroll settles.
 */
package com.ssx.five.view;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner fragment: a ViewPager of images. With loop on, the url list holds a copy of the last image
 * first and of the first image last (two more than the InfoBeans), and the pager wraps over them.
 * handleClick() answers the index of the banner shown.
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener, Runnable {
	/**
	 * Bound to the main looper, so run() changes the pager on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ViewPager pager;
	private TextView indicator;
	private List<String> urls = new ArrayList<String>();
	private List<InfoBean> infos;
	private CycleViewListener listener;
	private boolean loop, autoPlay = true, indicatorVisible;
	private int interval;

	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Worked once per page: with loop on and 3 banners (5 urls), position 0 maps to
			// (0-1+3)%3 = 2, the last banner, and position 4 maps to (4-1+3)%3 = 0.
			final int index = index(position);
			// An edge copy reports the same InfoBean and index as its real page, so a click gives
			// the same result on either.
			image.setOnClickListener(v -> {
				if (listener != null) {
					listener.onImageClick(infos.get(index), index, v);
				}
			});
			// The url comes from the raw position, so each copy shows its own entry in the url
			// list.
			ImageLoader.getInstance().displayImage(urls.get(position), image);
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(inflater.getContext());
		pager = new ViewPager(inflater.getContext());
		pager.setOnPageChangeListener(this);
		root.addView(pager);
		indicator = new TextView(inflater.getContext());
		root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// Applies a flag that may have been set before this view existed.
		setIndicatorVisible(indicatorVisible);
		bind();
		return root;
	}

	@Override
	public void onDestroyView() {
		// Removes a pending run() so it cannot move a pager whose view is gone.
		handler.removeCallbacks(this);
		super.onDestroyView();
	}

	private int count() {
		// The two edge copies are not counted in loop mode, so 5 urls make 3 banners.
		return loop ? urls.size() - 2 : urls.size();
	}

	private int index(int position) {
		// Adding count() before the modulo keeps position 0 from going negative; it maps to
		// count()-1.
		return loop ? (position - 1 + count()) % count() : position;
	}

	private void bind() {
		pager.setAdapter(adapter);
		if (!urls.isEmpty()) {
			// Starts on the first real page, which is past the leading copy in loop mode.
			// onPageSelected is called directly so the indicator text is set even when the item
			// does not change.
			pager.setCurrentItem(loop ? 1 : 0, false);
			onPageSelected(pager.getCurrentItem());
		}
	}

	public void setLoopEnabled(boolean loop) {
		this.loop = loop;
	}

	public void setData(List<String> urls, List<InfoBean> infos, CycleViewListener listener) {
		// The list is stored as given, and the adapter reads its size and entries on each call.
		this.urls = urls;
		this.infos = infos;
		this.listener = listener;
		if (pager != null) {
			bind();
		}
	}

	public void setIndicatorVisible(boolean visible) {
		indicatorVisible = visible;
		if (indicator != null) {
			indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public void setScrollInterval(int interval) {
		this.interval = interval;
	}

	public void startScroll() {
		// Removing any earlier post first keeps at most one run() pending.
		handler.removeCallbacks(this);
		// interval starts at 0, so nothing scrolls until setScrollInterval gives a positive value.
		if (autoPlay && interval > 0) {
			handler.postDelayed(this, interval);
		}
	}

	public int handleClick() {
		return index(pager.getCurrentItem());
	}

	@Override
	public void run() {
		// With fewer than two urls there is nothing to move, but startScroll below still posts the
		// next run.
		if (pager != null && urls.size() > 1) {
			int next = pager.getCurrentItem() + 1;
			// In loop mode the last real page is urls.size()-2. With 5 urls, page 3 goes to 4,
			// which reaches the limit of 4 and wraps to 1, so the trailing copy is skipped.
			if (next >= (loop ? urls.size() - 1 : urls.size())) {
				next = loop ? 1 : 0;
			}
			pager.setCurrentItem(next, false);
		}
		startScroll();
	}

	@Override
	public void onPageSelected(int position) {
		// 1-based, so the first real page shows "1/3" for 3 banners.
		indicator.setText((index(position) + 1) + "/" + count());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		int n = urls.size();
		int current = pager.getCurrentItem();
		// Acts only once a drag has settled. Landing on copy 0 moves to n-2, the real last banner,
		// and landing on copy n-1 moves to 1, the real first. The jump has no animation, so the
		// swipe can go on in either direction.
		if (loop && state == ViewPager.SCROLL_STATE_IDLE && (current == 0 || current == n - 1)) {
			pager.setCurrentItem(current == 0 ? n - 2 : 1, false);
		}
	}
}
