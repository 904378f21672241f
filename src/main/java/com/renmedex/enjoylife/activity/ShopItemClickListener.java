/*
 * Opens ShopDetailsActivity for a tapped list row, passing the dataList entry at that index as the
 * "bean" extra; each entry must be Serializable for the cast.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 列表项点击事件，跳转到商品详情
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener{
	final RpbfActivity activity;
	
	ShopItemClickListener(RpbfActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
							long id) {
		Intent intent = new Intent(activity.getActivity(),
				ShopDetailsActivity.class);
		intent.putExtra("bean", (Serializable) activity.dataList.get(index));
		activity.startActivity(intent);
	}
	
}
