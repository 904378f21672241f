/*
 * Key names for delivery details: receiver, contact, address, timing, location and payment. The
 * strings must match the exchanged data exactly, and a key's constant name and its value can
 * differ.
 */
package com.renmedex.enjoylife.constant;

public final class CompleteDeliverInfoActConstant {
	public static final String TAG = "CompleteDeliverInfoActConstant";
	
	public static final String RECEIVE_NAME = "receiveName";
	public static final String SHOW_NAME = "showname";
	public static final String RECEIVE_TEL = "receiveTel";
	public static final String RECEIVE_ADDRESS = "receiveAddress";
	public static final String SEND_TIME = "send_time";
	public static final String DISTANCE = "distance";
	public static final String DISTANCE_INFO = "distance_info";
	public static final String LNG = "lng";
	public static final String LAT = "lat";
	public static final String RADIUS = "radius";
	/**
	 * The constant is named for the shop district but its key is circle_id, just as
	 * SHOP_DISTRICT_NAME maps to circle_name.
	 */
	public static final String SHOP_DISTRICT_ID= "circle_id";
	public static final String BUYER_TEL = "buyer_tel";
	/**
	 * MSG's key is receiveMag, not msg.
	 */
	public static final String MSG = "receiveMag";
	public static final String RECEIVE_TIME = "receiveTime";
	public static final String DELIVERY_MINUTES ="deliveryMinutes";
	public static final String RECEIVE_TYPE = "receiveType";
	public static final String PAY_TYPE = "payType";
	
	public static final String USER_ID = "user_id";
	
	public static final String SHOP_DISTRICT_NAME = "circle_name";
}
