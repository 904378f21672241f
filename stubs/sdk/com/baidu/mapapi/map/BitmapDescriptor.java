// Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable or view of an icon, nothing is drawn.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
	public final int resourceId;
	public final View view;

	BitmapDescriptor(int resourceId, View view) {
		this.resourceId = resourceId;
		this.view = view;
	}

	public void recycle() {
	}
}
