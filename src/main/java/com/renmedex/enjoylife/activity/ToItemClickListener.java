/*
 * When a delivery suggestion is tapped, takes the coordinate at that position as endLatLng. If a
 * pickup point is also set, it asks the route search for a driving route between the two. With no
 * delivery points at all, a toast is shown instead.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

/**
 * 收货点列表项点击事件
 */
class ToItemClickListener implements AdapterView.OnItemClickListener{
	final RewardSendActivity activity;
	
	ToItemClickListener(RewardSendActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.endPoints!=null){
			// endPoints must be index-aligned with the shown suggestions, because position selects
			// the coordinate directly.
			activity.endLatLng = (LatLng) activity.endPoints.get(position);
			Logger.log("baidu", "sendLoc:"+activity.endLatLng);
			
			// Without startLatLng the end point is still kept, and no route is requested yet.
			if(activity.startLatLng!=null){
				DrivingRoutePlanOption option = new DrivingRoutePlanOption();
				PlanNode start = PlanNode.withLocation(activity.startLatLng);
				PlanNode end = PlanNode.withLocation(activity.endLatLng);
				option.from(start);
				option.to(end);
				
				activity.routeSearch.drivingSearch(option);
			}
		}
		else{
			ToastUtils.showToast(activity.getActivity(),
					"抱歉，购买地址无法定位，请先点选，再添加细节信息！");
		}
	}

}
