/*
 * Drives the reward slider. A touch on the track jumps the dot there, and a drag on the dot moves
 * it by the finger's change in raw X. Each position is clamped to the track and mapped to a reward
 * with a cap of 200, and the label, filled bar and dot are moved to match.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renmedex.enjoylife.util.DensityUtil;

class SendTouchListener implements View.OnTouchListener {
	final RewardSendActivity activity;
	
	SendTouchListener(RewardSendActivity activity){
		this.activity = activity;
	}

	/**
	 * 根据滑块位置刷新悬赏金额、金额提示和滑块进度
	 * @param distance 滑块目标位置
	 */
	@SuppressLint("NewApi")
	private void updateSliderPosition(int distance) {
		// afterPos is the dot's right edge, used to keep the whole dot inside the track.
		int afterPos = distance + activity.dotImage.getWidth();
		int leftPos = activity.unselectImage.getLeft();
		int rightPos = activity.unselectImage.getRight();
		
		// The left bound is applied first and afterPos recomputed, so the right check below sees
		// the clamped value.
		if (distance <= leftPos) {
			distance = leftPos;
			afterPos = distance + activity.dotImage.getWidth();
		}
		
		if (afterPos > rightPos) {
			distance = rightPos - activity.dotImage.getWidth();
		}
		
		int selectedWidth = distance - leftPos;
		int maxWidth = activity.unselectImage.getWidth()
				- activity.dotImage.getWidth();
		int halfDotWidth = activity.dotImage.getWidth() / 2;
		
		// Half the dot width is added, so at the far right percent is slightly above 1.
		double percent = (double) (selectedWidth + halfDotWidth) / maxWidth;
		// The curve is steep at the high end: 0.25 gives 10, 0.6 gives 32 and 0.9 gives 140.
		// Percent at or below 0.05 leaves reward unchanged.
		if (0.05 < percent && percent <= 0.5) {
			activity.reward = (int) (percent * 2 * 20);
		}
		if (0.5 < percent && percent <= 0.75) {
			activity.reward = (int) (20 + 4 * 30 * (percent - 0.5));
		}
		if (percent > 0.75) {
			activity.reward = (int) (50 + 600 * (percent - 0.75));
		}
		
		// 1.0 would give exactly 200, and percent above 1 would exceed it, so the cap holds the
		// top at 200.
		if (activity.reward > 200) {
			activity.reward = 200;
		}
		
		activity.seekbarMessage.setText(activity.reward + "元");
		// This offset centres the label over the dot, whatever the label's width.
		int marginLeft = (activity.seekbarMessage.getWidth() - activity.dotImage.getWidth()) / 2;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.seekbarMessage.getLayoutParams();
		layoutParams.setMarginStart(distance - marginLeft);
		activity.seekbarMessage.setLayoutParams(layoutParams);
		
		// The filled bar runs from the track's left to the dot, plus 8 dp so it reaches under the
		// dot.
		int layout = distance - leftPos + DensityUtil.dp2px(activity.getActivity(), 8.0F);
		RelativeLayout.LayoutParams seekbarLayout = (RelativeLayout.LayoutParams) activity.selectImage.getLayoutParams();
		seekbarLayout.width = layout;
		activity.selectImage.setLayoutParams(seekbarLayout);
		RelativeLayout.LayoutParams seekLayout = (RelativeLayout.LayoutParams) activity.dotImage
				.getLayoutParams();
		seekLayout.setMargins(distance, 0, 0, 0);
		activity.dotImage.setLayoutParams(seekLayout);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// lastTouchX holds the last raw X, so that each move only adds the finger's change since
		// the last event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (v == activity.unselectImage || v == activity.selectImage
					|| v == activity.dotImage) {
				activity.lastTouchX = (int) event.getRawX();
				if (v != activity.dotImage) {
					// getX is relative to the touched view; adding its left converts to parent
					// coordinates, and half the dot width is subtracted to centre the dot on the
					// finger.
					updateSliderPosition((int) event.getX() + v.getLeft()
							- activity.dotImage.getWidth() / 2);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE
				&& v == activity.dotImage) {
			int currentX = (int) event.getRawX();
			// Only the change since the last event is added to the dot's current left, so the drag
			// does not jump.
			int distance = currentX - activity.lastTouchX
					+ activity.dotImage.getLeft();
			updateSliderPosition(distance);
			activity.lastTouchX = (int) event.getRawX();
		}

		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}

}
