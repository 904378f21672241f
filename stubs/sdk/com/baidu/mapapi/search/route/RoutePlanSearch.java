// Stand-in for the Baidu search SDK's RoutePlanSearch: a driving route is the straight-line (haversine) distance between the two nodes, answered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike the SDK, which plans road routes on Baidu's servers, any two known points give
	 * exactly one line here, its length ignoring roads.
	 */
	public boolean drivingSearch(DrivingRoutePlanOption option) {
		LatLng a = option.from.location, b = option.to.location;
		DrivingRouteResult result = new DrivingRouteResult();
		if (a == null || b == null)
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		else {
			double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
			double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
					+ Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
			result.lines = Collections.singletonList(new DrivingRouteLine((int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onGetDrivingRouteResult(result);
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
