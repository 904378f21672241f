/*
 * Holds one delivery order: customer name and phone, address and area, sender details, several
 * times, a count, remarks, and payment and order state. It is Serializable, so it can be passed
 * whole through Java serialization. Many getters are named differently from their fields and
 * setters, so a field is best found through its setter.
 */
package com.ssx.five.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
	private String address;
	private String areaFloor;
	private String createTime;
	private String id;
	private String name;
	private String orderId;
	private String phone;
	/**
	 * price is a double; getPrice turns it into text with String.valueOf, so 12.5 reads "12.5" and
	 * 12 reads "12.0".
	 */
	private double price;
	private String remark;
	private String sendType;
	private String state;
	private String preTime;
	private String sender;
	private String senderPhone;
	private int count;
	private String orderRemark;
	private String time;
	private String company;
	private String payState;
	private String message;

	public String getAddressDetail() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getAreaName() { return areaFloor; }
	public void setAreaFloor(String areaFloor) { this.areaFloor = areaFloor; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getOrderNum() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setPrice(double price) { this.price = price; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getSendType() { return sendType; }
	public void setSendType(String sendType) { this.sendType = sendType; }
	public String getStatus() { return state; }
	public void setState(String state) { this.state = state; }
	public String getPreTime() { return preTime; }
	public void setPreTime(String preTime) { this.preTime = preTime; }
	/**
	 * getSsxName and getSsxPhone return the sender and senderPhone fields.
	 */
	public String getSsxName() { return sender; }
	public void setSender(String sender) { this.sender = sender; }
	public String getSsxPhone() { return senderPhone; }
	public void setSenderPhone(String senderPhone) { this.senderPhone = senderPhone; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	/**
	 * getNote returns orderRemark, a field apart from remark, which getRemark returns.
	 */
	public String getNote() { return orderRemark; }
	public void setOrderRemark(String orderRemark) { this.orderRemark = orderRemark; }
	/**
	 * getDownOrder returns the time field, which is separate from createTime and preTime.
	 */
	public String getDownOrder() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getCompany() { return company; }
	public void setCompany(String company) { this.company = company; }
	/**
	 * payState and state are two separate strings, read through getPayStatus and getStatus.
	 */
	public String getPayStatus() { return payState; }
	public void setPayState(String payState) { this.payState = payState; }
	public String getOrderMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getPrice() { return String.valueOf(price); }
}
