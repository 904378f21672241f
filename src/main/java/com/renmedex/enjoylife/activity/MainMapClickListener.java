package com.renmedex.enjoylife.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MainMapClickListener implements BaiduMap.OnMapClickListener {

	final MainActivity owner;

	MainMapClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onMapClick(LatLng point) {
		// A map tap closes the open info window and puts the selected marker back to its
		// unselected icon. It does nothing when infoWindowShown is false.
		if (owner.infoWindowShown) {
			owner.baiduMap.hideInfoWindow();
			owner.infoWindowShown = false;

			((Marker) owner.markers.get(owner.selectedIndex)).setIcon(
					owner.unselectedIcon);
		}
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}
}
