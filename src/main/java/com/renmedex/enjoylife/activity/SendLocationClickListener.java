/*
 * Handles a tap on a delivery-address suggestion by taking the point at the tapped position as
 * endLatLng. If a buy point is already set, it requests a driving route between the two. It then
 * reminds the user to append house details; with no delivery suggestions it only shows a warning
 * toast.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

class SendLocationClickListener implements AdapterView.OnItemClickListener {

    final RewardBuyActivity activity;

    SendLocationClickListener(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (activity.ownerSuggestionPoints != null) {
            activity.endLatLng = (LatLng) activity.ownerSuggestionPoints.get(position);

            Logger.log("baidu", "sendLoc:" + activity.endLatLng);

            if (activity.startLatLng != null) {
                activity.routeSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(activity.startLatLng)).to(PlanNode.withLocation(activity.endLatLng)));

            }
            // Shown whether or not a route was requested.
            ToastUtils.showToast(activity.getActivity(), "将详细地址，门牌号添加到选填地址之后！");

        } else
            ToastUtils.showToast(activity.getActivity(), "抱歉，购买地址无法定位，请先点选，再添加细节信息！");
    }
}
