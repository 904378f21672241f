/*
 * Holds an order's progress: the call's status, a contact phone, a time read through getPreTime, a
 * map position and the list of progress steps.
 */
package com.ssx.five.model;

import java.util.List;

public class OrderStatusResult {
	private ApiResult result;
	private String tel;
	private String taskTime;
	/**
	 * lat and lng default to 0.0 when absent, not null, so a missing position can't be told apart
	 * from one at 0,0.
	 */
	private double lat;
	private double lng;
	private List<OrderStatusItem> list;

	public ApiResult getStatus() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public String getPhone() { return tel; }
	public void setTel(String tel) { this.tel = tel; }
	public String getPreTime() { return taskTime; }
	public void setTaskTime(String taskTime) { this.taskTime = taskTime; }
	public double getLatitude() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	public double getLongitude() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
	public List<OrderStatusItem> getOrders() { return list; }
	public void setList(List<OrderStatusItem> list) { this.list = list; }
}
