// Stand-in for the Baidu search SDK's DrivingRouteLine: its length in metres.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
	final int distance;

	DrivingRouteLine(int distance) {
		this.distance = distance;
	}

	public int getDistance() {
		return distance;
	}
}
