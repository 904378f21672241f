/*
 * Opens WaterAndPackageDetailsActivity for the tapped row, passing isWater as true and the order
 * at that position as a Serializable extra. The cast needs each entry in orders to be
 * Serializable.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.WaterAndPackageDetailsActivity;

import java.io.Serializable;

class CompletedSendWaterItemClickListener implements AdapterView.OnItemClickListener {
	final CompletedSendWaterFragment fragment;

	CompletedSendWaterItemClickListener(CompletedSendWaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), WaterAndPackageDetailsActivity.class);
		intent.putExtra("isWater",true);
		intent.putExtra("bean", (Serializable) fragment.orders.get(position));
		fragment.startActivity(intent);
	}

}
