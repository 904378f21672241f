/*
 * Handles a pick in the circle popup: it shows the row's label, closes the popup and loads that
 * circle. Label and ID are read at the same position, so circleItems and circles must share one
 * order.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ssx.five.model.ItemBean;

class CircleItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    CircleItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.localText.setText(this.activity.circleItems[position]);
        this.activity.circlePopup.dismiss();
        this.activity.loadCircle(((ItemBean) this.activity.circles.get(position)).getId());
    }
}
