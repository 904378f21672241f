package com.renmedex.enjoylife.activity;

import com.renmedex.enjoylife.application.LocationCallback;

class ApplicationCallbackAdapter implements LocationCallback {

    final MainActivity activity;

    ApplicationCallbackAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(String latitude, String longitude) {
        this.activity.uploadLocation(latitude, longitude);
    }
}
