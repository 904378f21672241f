/*
 * Copies each non-null location into the application's latitude and longitude fields, hands it
 * once to any pending callback, and uploads it when both upload flags are set.
 */
package com.renmedex.enjoylife.application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renmedex.enjoylife.util.Logger;

public class LocationReceiver implements BDLocationListener {

	final SsxApplication application;
	
	public LocationReceiver(SsxApplication application) {
		this.application = application;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location leaves the stored coordinates and the pending callback untouched.
		if (location != null) {
			application.latitude = location.getLatitude();
			application.longitude = location.getLongitude();
			Logger.debug("SsxApplication","经度："
					+ location.getLongitude() + " 纬度：" + location.getLatitude());
			if (application.locationCallback != null) {
				application.locationCallback.onLocation(application.latitude+"", application.longitude+"");
				application.locationCallback = null;//回调后清空
			}
			// autoUpload starts false, so nothing is uploaded until setAutoUpload(true) is called.
			if (application.autoUpload && application.locationUploadEnabled) {
				application.uploadLocation(application.latitude + "", application.longitude + "");
			}
		}
	}
}
