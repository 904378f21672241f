/*
 * Passes each reported latitude and longitude, still as strings, straight to
 * MainActivity.uploadLocation, with nothing parsed or filtered.
 */
package com.renmedex.enjoylife.activity;

import com.renmedex.enjoylife.application.LocationCallback;

class LocationUploadCallback implements LocationCallback {

    final MainActivity activity;

    LocationUploadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(String latitude, String longitude) {
        this.activity.uploadLocation(latitude, longitude);
    }
}
