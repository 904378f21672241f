/*
 * Opens the water and package detail screen for a tapped in-progress order, marked with isWater
 * true.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.WaterAndPackageDetailsActivity;

import java.io.Serializable;

class WaterItemClickListener implements AdapterView.OnItemClickListener {
	final RunningSendWaterFragment fragment;

	WaterItemClickListener(RunningSendWaterFragment runningSendWaterFragment) {
		fragment = runningSendWaterFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), WaterAndPackageDetailsActivity.class);
		intent.putExtra("isWater", true);
		// The whole order is sent as a Serializable extra; if the element does not implement
		// Serializable, the cast throws ClassCastException.
		intent.putExtra("bean", (Serializable) fragment.orders.get(position));
		fragment.startActivity(intent);
	}

}
