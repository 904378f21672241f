/*
 * Opens the detail screen for a tapped package row. It passes the whole order object as the "bean"
 * extra, with "isWater" set to false. The element at that position must be Serializable for the
 * cast to succeed.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.WaterAndPackageDetailsActivity;

import java.io.Serializable;

class PackageItemClickListener implements AdapterView.OnItemClickListener {
    final RunningPackageFragment fragment;

    PackageItemClickListener(RunningPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), WaterAndPackageDetailsActivity.class);
        intent.putExtra("isWater", false);
        intent.putExtra("bean", (Serializable) fragment.orders.get(position));
        fragment.startActivity(intent);
    }
}
