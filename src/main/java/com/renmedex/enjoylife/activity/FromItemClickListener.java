/*
 * When a pickup suggestion is tapped, takes the coordinate at the same position as startLatLng. If
 * delivery points exist, it then asks the route search for a driving route to endLatLng. Otherwise
 * it shows a toast asking for the delivery address to be picked first.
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
 * 取货点列表项点击事件
 */
class FromItemClickListener implements AdapterView.OnItemClickListener{
	final RewardSendActivity activity;
	
	FromItemClickListener(RewardSendActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.startPoints!=null){
			// startPoints must be index-aligned with the shown list, because position selects the
			// coordinate directly.
			activity.startLatLng = (LatLng) activity.startPoints.get(position);
			Logger.log("baidu", "buyLoc:"+activity.startLatLng);
			
			if(activity.endPoints!=null){
				DrivingRoutePlanOption option = new DrivingRoutePlanOption();
				PlanNode start = PlanNode.withLocation(activity.startLatLng);
				PlanNode end = PlanNode.withLocation(activity.endLatLng);
				option.from(start);
				option.to(end);
				
				// The route search reports its result later through its own listener, not as a
				// return value here.
				activity.routeSearch.drivingSearch(option);
			}else{
				ToastUtils.showToast(activity.getActivity(),
						"抱歉，收货地址无法定位，请先点选，再添加细节信息！");
			}
		}
		
	}

}
