/*
 * Drives a reward slider built from unselectImage as the track, selectImage as the fill and
 * dotImage as the thumb. A press on the track or fill jumps the thumb, and a drag of the thumb
 * moves it relative to the finger. moveThumb clamps the thumb to the track, maps its position to
 * activity.reward and repositions the label, fill and thumb. activity.lastTouchX carries the last
 * raw x between events.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renmedex.enjoylife.util.DensityUtil;

class SeekBarTouchListener implements View.OnTouchListener {

    final RewardBuyActivity activity;

    SeekBarTouchListener(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    public void moveThumb(int currentX) {
        // Travel range used as the denominator of rate: track width minus thumb width.
        int maxLeft = activity.unselectImage.getWidth() - activity.dotImage.getWidth();
        int maxLeftPoint = currentX + activity.dotImage.getWidth();
        int curLeft = activity.unselectImage.getLeft();
        int curRight = activity.unselectImage.getRight();
        // Clamp: the thumb's left edge stays at or right of the track's left edge, and its right
        // edge at or left of the track's right edge.
        if (currentX < curLeft) {
            maxLeftPoint = activity.dotImage.getWidth() + curLeft;
            currentX = curLeft;
        }
        if (maxLeftPoint > curRight) {
            currentX = curRight - activity.dotImage.getWidth();
        }

        double rate;
        // rate measures the thumb centre from the track start. Example: a track 300 wide, a thumb
        // 20 wide and the thumb at track start + 140 give (140 + 10) / 280 ≈ 0.54, which makes
        // reward 24.
        rate = (double) (currentX - curLeft + activity.dotImage.getWidth() / 2) / maxLeft;

        // Map the thumb position to an amount in three linear segments, capped at 200
        if (0.05 < rate && rate <= .5) {
            // Example: rate 0.5 gives 20, rate 0.75 gives 20 + 0.25 * 120 = 50, and rate 1.0 gives
            // 0.25 * 600 + 50 = 200. At 0.05 or below, reward keeps its previous value.
            activity.reward = (int) (rate * 2 * 10 * 2.0);
        }
        if (0.5 < rate && rate <= .75) {
            activity.reward = (int) (20.0 + (rate - 0.5) * 4 * 30.0);
        }
        if (rate > 0.75) {
            activity.reward = (int) ((rate - 0.75) * 600.0) + 50;
        }
        if (activity.reward > 200) activity.reward = 200;
        activity.seekbarMessage.setText(activity.reward + "元");

        // Centres the label over the thumb by shifting it left by half the width difference.
        int dis = (activity.seekbarMessage.getWidth() - activity.dotImage.getWidth()) / 2;
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) activity.seekbarMessage.getLayoutParams();
        parms.setMarginStart(currentX - dis);
        activity.seekbarMessage.setLayoutParams(parms);

        parms = (RelativeLayout.LayoutParams) activity.selectImage.getLayoutParams();
        parms.width = currentX + DensityUtil.dp2px(activity.getActivity(), 8) - curLeft;
        activity.selectImage.setLayoutParams(parms);

        parms = (RelativeLayout.LayoutParams) activity.dotImage.getLayoutParams();
        parms.setMargins(currentX, 0, 0, 0);
        activity.dotImage.setLayoutParams(parms);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (v == activity.unselectImage || v == activity.selectImage || v == activity.dotImage) {
                activity.lastTouchX = (int) event.getRawX();

                // A press on the track or fill jumps the thumb so its centre sits under the
                // finger. A press on the thumb only records x.
                if (v != activity.dotImage) {
                    moveThumb(activity.lastTouchX - activity.dotImage.getWidth() / 2);
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (v == activity.dotImage) {
                    int x = (int) event.getRawX();
                    int x1 = activity.dotImage.getLeft();
                    moveThumb(x - activity.lastTouchX + x1);

                    activity.lastTouchX = (int) event.getRawX();
                }
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
