/*
 * Click handler for the action button of one Rpbf list row. It opens ShopDetailsActivity and
 * passes that row's item as the "bean" extra.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class RpbfItemClickListener implements View.OnClickListener {
    /**
     * The position is captured when the row is bound and is read from dataList only at click time.
     */
    private final int position;
    final RpbfListAdapter adapter;
    RpbfItemClickListener(RpbfListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.rpbfActivity.getActivity(), ShopDetailsActivity.class);
        intent.putExtra("bean", (Serializable)adapter.rpbfActivity.dataList.get(position));
        adapter.rpbfActivity.startActivity(intent);
    }
}
