/*
 * Shows one order's progress on a map screen. onCreateView reads the order id from the arguments
 * and binds four step rows, the phone and time blocks and three buttons. It then centres the map
 * on the application's last location and requests the status, which OrderStatusHandler writes back
 * into the package-private fields here. The buttons call confirmReceipt, remindSeller or
 * cancelOrder through OrderStatusClickListener, and each of these posts only the order id.
 * orderValid and orderAccepted are shared with the handler and the listener to gate the buttons.
 */
package com.renmedex.enjoylife.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.application.SsxApplication;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.OrderStatusResult;

public class OrderStatusFragment extends Fragment{

	private String orderId;
	Button confirmButton,reminderButton;
	private Button cancelButton;
	private MapView mapView;
	private BaiduMap baiduMap;
	OrderStatusClickListener clickListener;
	private SsxApplication app;
	boolean orderValid; 
	boolean orderAccepted;

	/**
	 * For the system when it recreates the fragment; the id comes back in the arguments.
	 */
	public OrderStatusFragment(){
	}

	/**
	 * Stores the id under the orderId key; onCreateView reads it back, so the arguments must hold
	 * that key by then.
	 */
	public OrderStatusFragment(String orderId){
		Bundle args = new Bundle();
		args.putString("orderId", orderId);
		setArguments(args);
	}

	/**
	 * Only the id is sent; the reply fills the step rows, the buttons and the marker through
	 * OrderStatusHandler.
	 */
	private void loadOrderStatus(){
		RequestParams param = new RequestParams("id",orderId);
		ApiClient.request(ApiConfig.LUCKY_TASK_TRANSIT_URL, param, new OrderStatusHandler(this,getActivity()));
	}
	
	String logTag = "OrderStatuFragment";
	/**
	 * Both icons are loaded when the fragment is constructed and recycled in onDestroy.
	 */
	private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.activity_mian_ssx_unselect);
	private BitmapDescriptor userLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location);

	final void showMarker(double latitude,double longitude){
		// clear() also removes the user-location marker, leaving only this one.
		baiduMap.clear();
		LatLng latLng = new LatLng(latitude, longitude);
		// Zoom is set before centring, both at level 18.
		MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(18); 
		baiduMap.setMapStatus(zoomUpdate);
		MapStatusUpdate centerUpdate = MapStatusUpdateFactory.newLatLng(latLng);
		baiduMap.setMapStatus(centerUpdate);

		MarkerOptions options = new MarkerOptions()
		.position(latLng)//设置位置
		.icon(markerIcon)//设置图标样式
		.zIndex(100) // 设置marker所在层级
		.draggable(false); // 设置手势拖拽
		baiduMap.addOverlay(options);
	}
	
	/**
	 * Gives false for an empty step list or when any step's text is 订单已失效, and true otherwise. For
	 * example, three steps with the last one 订单已失效 give false, and three steps without it give
	 * true.
	 */
	final void updateOrderValidity(OrderStatusResult order){
		int orderStatusCount = order.getOrders().size();
		if (orderStatusCount == 0) {
			orderValid = false;
		} else {
			for (int i = 0; i < orderStatusCount; i++) {
				if (order.getOrders().get(i).getStatusText().equals("订单已失效")) {
					orderValid = false;
					// Returns at the first invalid step; later steps are not checked.
					return;
				}
			}
			orderValid = true;
		}
	}
	
	final void confirmReceipt(){
		RequestParams param = new RequestParams("id",orderId);
		ApiClient.request(ApiConfig.LUCKY_TASK_CONFIRM_URL, param, new ConfirmReceiptHandler(this,getActivity()));
	}
	
	final void remindSeller(){
		RequestParams param = new RequestParams("id",orderId);
		ApiClient.request(ApiConfig.LUCKY_TASK_REMIND_URL, param, new ReminderHandler(this,getActivity()));
	}
	
	/**
	 * Sent only when OrderStatusClickListener finds orderAccepted false.
	 */
	final void cancelOrder(){
		RequestParams param = new RequestParams("id",orderId);
		ApiClient.request(ApiConfig.LUCKY_TASK_CANCEL_URL, param, new CancelOrderHandler(this,getActivity()));
	}
	private void showUserLocation(){
		// Uses the application's last location, which is 0.0, 0.0 until a location has arrived.
		LatLng latLng = new LatLng(app.latitude, app.longitude);
		MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(18); 
		baiduMap.setMapStatus(zoomUpdate);
		MapStatusUpdate centerUpdate = MapStatusUpdateFactory.newLatLng(latLng);
		baiduMap.setMapStatus(centerUpdate);

		MarkerOptions options = new MarkerOptions()
		.position(latLng)//设置位置
		.icon(userLocationIcon)//设置图标样式
		.zIndex(100) // 设置marker所在层级
		.draggable(false); // 设置手势拖拽
		baiduMap.addOverlay(options);
	}
	/**
	 * Leaves the cancel button as it is; its check against orderAccepted happens in the click
	 * listener.
	 */
	final void disableButtons(){
		confirmButton.setEnabled(false);
		confirmButton.setBackgroundColor(getResources().getColor(R.color.gray));
		reminderButton.setEnabled(false);
		reminderButton.setBackgroundColor(getResources().getColor(R.color.gray));
	}
	
	View firstDot,secondDot,thirdDot,fourthDot;
	View firstLine,secondLine,thirdLine,fourthLine;
	RelativeLayout firstBlock,secondBlock,thirdBlock,fourthBlock;
	TextView firstHint,secondHint,thirdHint,fourthHint;
	TextView firstTime,secondTime,thirdTime,fourthTime;
	LinearLayout phoneBlock;
	TextView phoneText;
	LinearLayout timeBlock;
	TextView preTime;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The id is read here rather than in the constructor, so a recreated fragment gets the
		// same id.
		orderId = getArguments().getString("orderId");
		inflater = LayoutInflater.from(getActivity());
		app = (SsxApplication)getActivity().getApplication();
		// Created before the views so that every button, and later the phone text, share one
		// listener.
		clickListener = new OrderStatusClickListener(this);
		View view = inflater.inflate(R.layout.fragment_order_statu, null);
		firstDot = view.findViewById(R.id.dot1);
		secondDot = view.findViewById(R.id.dot2);
		thirdDot = view.findViewById(R.id.dot3);
		fourthDot = view.findViewById(R.id.dot4);
		firstLine = view.findViewById(R.id.line1);
		secondLine = view.findViewById(R.id.line2);
		thirdLine = view.findViewById(R.id.line3);
		fourthLine = view.findViewById(R.id.line4);
		firstBlock = (RelativeLayout) view.findViewById(R.id.block1);
		secondBlock = (RelativeLayout) view.findViewById(R.id.block2);
		thirdBlock = (RelativeLayout) view.findViewById(R.id.block3);
		fourthBlock = (RelativeLayout) view.findViewById(R.id.block4);
		firstHint = (TextView) view.findViewById(R.id.hint1);
		secondHint = (TextView) view.findViewById(R.id.hint2);
		thirdHint = (TextView) view.findViewById(R.id.hint3);
		fourthHint = (TextView) view.findViewById(R.id.hint4);
		firstTime = (TextView) view.findViewById(R.id.time1);
		secondTime = (TextView) view.findViewById(R.id.time2);
		thirdTime = (TextView) view.findViewById(R.id.time3);
		fourthTime = (TextView) view.findViewById(R.id.time4);
		phoneBlock = (LinearLayout) view.findViewById(R.id.blockphone);
		phoneText = (TextView) view.findViewById(R.id.phone);
		timeBlock = (LinearLayout) view.findViewById(R.id.blocktime);
		preTime = (TextView) view.findViewById(R.id.activity_order_statu_pretime);
		
		confirmButton  = (Button) view.findViewById(R.id.activity_order_statu_sure);
		confirmButton.setOnClickListener(clickListener);
		reminderButton = (Button) view.findViewById(R.id.activity_order_statu_reminder);
		reminderButton.setOnClickListener(clickListener);
		cancelButton = (Button) view.findViewById(R.id.activity_order_statu_cancel);
		cancelButton.setOnClickListener(clickListener);
		mapView = (MapView) view.findViewById(R.id.activity_statu_mapview);
		// Hides the map view's second child when it is an image or a zoom control; other children
		// stay visible.
		View child = mapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {  
			child.setVisibility(View.INVISIBLE);  
		}  
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		// The user marker is drawn first; showMarker clears it if the order reply brings a
		// non-zero position.
		showUserLocation();
		// Requested last, after every field the handler writes to has been bound.
		loadOrderStatus();
		return view;
	}
	@Override
	public void onDestroy() {
		// Releases the two marker bitmaps and the map view; no marker may be drawn after this.
		markerIcon.recycle();
		userLocationIcon.recycle();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Forwards the lifecycle to the map view, which needs onPause, onResume and onDestroy from
		// its host.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
