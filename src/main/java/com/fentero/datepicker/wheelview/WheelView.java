/*
 * Draws item views from a WheelAdapter as a vertical wheel, with the current item in a slot
 * between two grey lines, and turns it by touch. Each drag move goes to scroll, which keeps a
 * pixel offset under one item height and shifts currentItem by the whole items passed. On release
 * a fast fling is added and the wheel rounds to the nearest item. Listeners hear when a drag
 * starts and when it ends.
 */
package com.fentero.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.fentero.datepicker.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/** Vertical wheel: shows the current item between its neighbours; a drag or fling turns it. */
public class WheelView extends View {

	private static final int VISIBLE = 5;
	/**
	 * 40 dp in pixels: density 2 gives 80, so the default measured height of five rows is 400.
	 */
	private final int itemHeight;
	private final Paint linePaint = new Paint();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private WheelAdapter adapter;
	private boolean cyclic, scrolling;
	private int currentItem;
	private float lastY, offset;
	private VelocityTracker tracker;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		linePaint.setColor(0xFFCCCCCC);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// With count 12, cyclic turns -1 into 11 and 13 into 1; otherwise the index is clamped to
		// 0..11.
		currentItem = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(VISIBLE * itemHeight, heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int top = (getHeight() - itemHeight) / 2, w = getWidth();
		canvas.drawLine(0, top, w, top, linePaint);
		canvas.drawLine(0, top + itemHeight, w, top + itemHeight, linePaint);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		// Runs k from -3 to 3, one row past each visible edge, so rows that are only partly shown
		// while offset is nonzero still get drawn.
		for (int k = -VISIBLE / 2 - 1; k <= VISIBLE / 2 + 1; k++) {
			int index = currentItem + k;
			// On a non-cyclic wheel, out-of-range indexes are passed through as they are; a null
			// view leaves that row blank.
			View item = adapter.getItemView(cyclic ? (index % count + count) % count : index, null, null);
			if (item == null) {
				continue;
			}
			item.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, 0, w, itemHeight);
			canvas.save();
			canvas.translate(0, top + k * itemHeight - offset);
			item.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (tracker == null) {
			tracker = VelocityTracker.obtain();
		}
		tracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			scroll(lastY - event.getY());
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Pixels per 100 ms, negated so it has the same sign as a drag distance, which is
			// lastY minus the new y.
			tracker.computeCurrentVelocity(100);
			float fling = -tracker.getYVelocity();
			tracker.recycle();
			tracker = null;
			if (scrolling) {
				// a fast release travels on for 100 ms; then the nearest item is taken
				offset += Math.abs(fling) > itemHeight ? fling : 0;
				// With itemHeight 80, offset 30 and fling 200, offset becomes 230 and round(2.875)
				// moves three items.
				setCurrentItem(currentItem + Math.round(offset / itemHeight));
				offset = 0;
				scrolling = false;
				for (OnWheelScrollListener l : scrollingListeners) {
					l.onScrollingFinished(this);
				}
			}
		}
		return true;
	}

	private void scroll(float distance) {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
		offset += distance;
		// The cast truncates toward zero: offset 170 with itemHeight 80 gives two steps and leaves
		// 10, and -170 gives -2 and leaves -10.
		int steps = (int) (offset / itemHeight);
		offset -= steps * itemHeight;
		setCurrentItem(currentItem + steps);
		invalidate();
	}
}
