/*
 * Applies a circle picked from the popup list: the row position indexes both circleNames and
 * circles, which PartTimeCircleResponseHandler fills in the same order, so the shown name and the
 * stored circleId match.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ssx.five.model.ItemBean;

class PartTimeCircleItemClickListener implements AdapterView.OnItemClickListener {
	final PartTimeActivity activity;

	PartTimeCircleItemClickListener(PartTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.circleView.setText(activity.circleNames[position]);
		activity.circleId = ((ItemBean) activity.circles.get(position)).getId();
		activity.circlePopup.dismiss();
	}
}
