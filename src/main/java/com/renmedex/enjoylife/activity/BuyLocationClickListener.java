/*
 * Handles a tap on a buy-address suggestion by taking the point at the tapped position as
 * startLatLng. When delivery suggestions exist, it asks routeSearch for a driving route from
 * startLatLng to endLatLng. Otherwise it only warns that the delivery address cannot be located.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

class BuyLocationClickListener implements AdapterView.OnItemClickListener {

    final RewardBuyActivity activity;

    BuyLocationClickListener(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped position indexes addrSuggestionPoints directly, so that list must stay
        // aligned with the shown suggestions. With no points, the tap does nothing.
        if (activity.addrSuggestionPoints != null) {
            activity.startLatLng = (LatLng) activity.addrSuggestionPoints.get(position);

            Logger.log("baidu", "buyLoc:" + activity.startLatLng);

            if (activity.ownerSuggestionPoints != null) {
                activity.routeSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(activity.startLatLng)).to(PlanNode.withLocation(activity.endLatLng)));

            } else
                ToastUtils.showToast(activity.getActivity(), "抱歉，收货地址无法定位，请先点选，再添加细节信息！");

        }
    }
}
