/*
 * Handles a successful circle-detail response. It parses the response, makes the parsed location
 * the activity's and the user's current circle, stores the shop list and rebuilds the matching
 * list of map points, then asks the activity to refresh its markers. A null parse result leaves
 * all activity state unchanged and shows a failure toast instead. Failure callbacks are inherited
 * from NetworkErrorHandler.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.ResultBean;
import com.ssx.five.bean.ShopBean;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class ShopListRefreshHandler extends NetworkErrorHandler {

    final MainActivity activity;

    ShopListRefreshHandler(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String response = StringUtils.bytesToString(bytes);
        Logger.log(MainActivity.TAG, response);
        ResultBean result = JsonParser.parseCircleDetail(response);
        if (result != null) {
            // The location is assigned before its id is read for the user's circle, and
            // PeriodicRefreshTask later reloads this same id.
            this.activity.location = result.getLocation();
            this.activity.user.setUserCircle(this.activity.location.getId());
            this.activity.localText.setText(this.activity.location.getName());
            this.activity.shops = result.getPoints();
            // points is rebuilt from scratch so that its entries match shops by index; for
            // example, three shops give three LatLng entries in the same order.
            this.activity.points = new ArrayList();

            for(int i = 0; i < this.activity.shops.size(); ++i) {
                this.activity.points.add(new LatLng(((ShopBean)this.activity.shops.get(i)).getLatitude(), ((ShopBean)this.activity.shops.get(i)).getLongitude()));
            }

            // Runs only after shops and points have both been replaced, so the markers are built
            // from the new data.
            this.activity.refreshMarkers();
        } else {
            ToastUtils.showToast(this.activity.getActivity(), "获取数据失败！");
        }
    }
}
