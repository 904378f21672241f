/*
 * Opens WaterAndPackageDetailsActivity for a tapped row of the completed-packages list. It passes
 * the row's order object as the "bean" extra and sets "isWater" to false.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.WaterAndPackageDetailsActivity;

import java.io.Serializable;

/**
 * 点击订单打开详情
 */
class CompletedPackageItemClickListener implements AdapterView.OnItemClickListener
{

	final CompletedPackagesFragment fragment;

	CompletedPackageItemClickListener(CompletedPackagesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(fragment.getActivity(), 
				WaterAndPackageDetailsActivity.class);
		intent.putExtra("isWater", false);
		// The tapped position is used directly as an index into fragment.orders. The cast throws
		// at runtime unless the stored order implements Serializable.
		intent.putExtra("bean", (Serializable) fragment.orders.get(position));
		fragment.startActivity(intent);
	}
}
