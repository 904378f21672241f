/*
 * One listener serves the submit, star and tag views, telling them apart by view ID and by
 * position in the activity's view lists.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;
import com.ssx.five.model.StatusBean;

/**
 * 评价页点击：星星打分、选中或取消标签、提交评价
 */
class EvaluateClickListener implements View.OnClickListener {
    final EvaluateActivity activity;

    EvaluateClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0-based position in starViews, or -1 for any other view.
        int star = activity.starViews.indexOf(v);
        if (v.getId() == R.id.activity_evaluate_submit) {
            activity.submitEvaluation();
        } else if (star >= 0) {
            activity.updateStars(star);
        } else {
            // Tag views must sit in tagViews in the same order as their beans in tagList.
            StatusBean tag = (StatusBean) activity.tagList.get(activity.tagViews.indexOf(v));
            tag.setSelected(!tag.isSelected());
            v.setSelected(tag.isSelected());
        }
    }
}
