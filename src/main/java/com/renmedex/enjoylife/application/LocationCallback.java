/*
 * Receives one location as text, latitude first, then longitude.
 */
package com.renmedex.enjoylife.application;

public interface LocationCallback {
	void onLocation(String latitude,String longtitude);
}
