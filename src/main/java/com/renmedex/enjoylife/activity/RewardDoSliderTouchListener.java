/*
 * Drives the reward slider on RewardDoActivity. Touches on the track parts or the dot move the dot
 * and record the last raw X in the activity. moveThumb keeps the dot inside the track and turns
 * its position into a ratio. It maps that ratio piecewise to an integer reward capped at 200, then
 * moves the label, the filled bar and the dot.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renmedex.enjoylife.util.DensityUtil;

/**
 * Touch listener for RewardDoActivity.
 */
class RewardDoSliderTouchListener implements View.OnTouchListener {

    private final RewardDoActivity activity;

    RewardDoSliderTouchListener(RewardDoActivity baseActivity) {
        this.activity = baseActivity;
    }

    @SuppressLint("NewApi")
    private void moveThumb(int left){

        // left is the dot's new left edge; right is its right edge, used to clamp against the
        // track.
        int right = left + activity.dotImage.getWidth();
        int minX = activity.unselectImage.getLeft();
        int maxX = activity.unselectImage.getRight();

        // The dot is kept between the track's left and right edges; clamping at the right sets
        // left so the dot ends flush with maxX.
        if(left < minX){
            left = minX;
            right = left + activity.dotImage.getWidth();
        }
        if(right > maxX){
            left = maxX - activity.dotImage.getWidth();
        }

        // 计算移动百分比
        int mSize = activity.unselectImage.getWidth() - activity.dotImage.getWidth();
        // The ratio uses the dot's centre over the free travel. With a track 400 wide and a dot 20
        // wide, mSize is 380; left - minX = 180 gives (180+10)/380 = 0.5.
        double moveRatio = (double)(left - minX + activity.dotImage.getWidth()/2) / mSize;

        // CASE: 0.05 ~ 0.5
        if(0.05 < moveRatio && moveRatio <= 0.5){
            activity.reward = (int) (20 * 2 * moveRatio);
        }
        // CASE: 0.5 ~ 0.75
        if( 0.5 < moveRatio && moveRatio <= 0.75){
            // The segments join up: 0.5 gives 20 and 0.75 gives 20 + 120*0.25 = 50; 0.6 gives 32.
            activity.reward = (int) (20 + 30 *4*(moveRatio - 0.5));
        }
        // CASE: 0.75 ~
        if( moveRatio > 0.75 ){
            // A ratio of 1.0 gives 50 + 600*0.25 = 200. The dot's half-width offset can push the
            // ratio past 1, hence the cap below.
            activity.reward = 50 + (int)(6*100*(moveRatio - 0.75));
        }

        // 超出范围
        if(activity.reward > 200){
            activity.reward = 200;
        }

        // 重置文本内容
        activity.seekbarMessage.setText(activity.reward+"元");

        //设置提示文字的位置
        int lineLeft = (activity.seekbarMessage.getWidth() - activity.dotImage.getWidth()) / 2;
        RelativeLayout.LayoutParams messageParam = (RelativeLayout.LayoutParams)activity.seekbarMessage.getLayoutParams();
        // lineLeft centres the label over the dot by shifting it left by half the width
        // difference.
        messageParam.setMarginStart(left - lineLeft);
        activity.seekbarMessage.setLayoutParams(messageParam);

        //设置选中条的长度
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)activity.selectImage.getLayoutParams();
        // The filled bar reaches from the track start to the dot's left edge plus 8dp.
        param.width = left - minX + DensityUtil.dp2px(activity.getActivity(), 8.0F);
        activity.selectImage.setLayoutParams(param);

        //设置原点位置
        param = (RelativeLayout.LayoutParams)activity.dotImage.getLayoutParams();
        param.setMargins(left, 0, 0, 0);
        activity.dotImage.setLayoutParams(param);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // lastTouchX holds the last raw touch X and is the reference for drag deltas.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // 更新位置
            if(v == activity.unselectImage || v == activity.selectImage || v == activity.dotImage){
                // On press, the raw X is stored as the start for later drag deltas.
                activity.lastTouchX = (int) event.getRawX();

                // 移动到新的位置
                if(v != activity.dotImage){
                    // A press on the track jumps the dot so its centre sits under the finger; a
                    // press on the dot only records X.
                    moveThumb(activity.lastTouchX - activity.dotImage.getWidth()/2);
                }
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            if(v == activity.dotImage){
                // Drag moves the dot by the change in raw X since the last event, added to its
                // current left edge.
                int noffset = (int) event.getRawX() - activity.lastTouchX;
                activity.lastTouchX = (int) event.getRawX();

                // 移动到新的位置
                moveThumb(noffset + activity.dotImage.getLeft());
            }

        }
        // Returns false, so the event is not marked as consumed.
        return false;
    }

}
