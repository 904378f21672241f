/*
 * Handles a tap on a shop marker's info window. It opens the shop detail screen for the shop at
 * the stored index, then hides the window and clears the marker selection that MarkerClickListener
 * keeps on the activity.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.ssx.five.bean.ShopBean;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final MarkerClickListener outer;
    /**
     * Index into both the activity's markers and shops lists, which must line up one to one.
     */
    private final int index;


    InfoWindowClickListener(MarkerClickListener outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override
    public void onInfoWindowClick() {
        Bundle extras = new Bundle();
        extras.putString("id", ((ShopBean) this.outer.activity.shops.get(this.index)).getId());
        this.outer.activity.openActivity(SsxInformationActivity.class, extras);
        this.outer.activity.baiduMap.hideInfoWindow();
        this.outer.activity.infoWindowShown = false;
        ((Marker) this.outer.activity.markers.get(this.outer.activity.selectedIndex)).setIcon(this.outer.activity.unselectedIcon);
        // -1 means that no marker is selected; MarkerClickListener checks for this value before it
        // restores an old marker's icon.
        this.outer.activity.selectedIndex = -1;
    }
}
