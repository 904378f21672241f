/*
 * Opens the details screen for a tapped waiting order. It passes the whole item with isWater
 * false, where the send-water list passes true.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.WaterAndPackageDetailsActivity;

import java.io.Serializable;

class TakingPackageItemClickListener implements AdapterView.OnItemClickListener {
final TakingPackageFragment fragment;

@Override
public void onItemClick(AdapterView parent, View view, int position,
		long id) {
	// 跳转到待接单详情页
	Intent intent = new Intent(fragment.getActivity(),
			WaterAndPackageDetailsActivity.class);
	intent.putExtra("isWater", false);
	// The item is passed whole, so it must be Serializable or the cast throws.
	intent.putExtra("bean", (Serializable) fragment.items.get(position));
	fragment.startActivity(intent);

}TakingPackageItemClickListener(TakingPackageFragment fragment) {
this.fragment=fragment;
}

}
