/*
 * Carries one order as listed for delivery staff: a numeric id, a float amount and eight text
 * fields for state, pickup address and person, code, payment type, booked time, buyer and contact
 * phone. The single constructor needs all ten values in field order, so there is no empty
 * instance. Setters then replace values one at a time without validation.
 */
package com.renmedex.enjoylife.entity;

/**
 * 
 * 配送中心员工订单item entity 类
 * 
 */
public class DeliveryStaffOrderListActItem {
	/**
	 * Numeric id kept apart from orderCode, which is text; neither is derived from the other here.
	 */
	private long orderId;// 订单ID
	/**
	 * Free text; no set of allowed states is enforced in this class.
	 */
	private String orderState;// 订单状态
	private String getGoodsAddress;// 取货地址
	/**
	 * Held as a float, so amounts are binary approximations: 19.99f is stored as the nearest
	 * float, not exactly 19.99.
	 */
	private float orderPrice;// 订单金额
	private String getGoodsPerson;// 取货人
	private String orderCode;// 订单编号
	private String payType;// 付款方式
	/**
	 * Kept as text; no time parsing or format check happens here.
	 */
	private String orderBookTime;// 预约时间
	private String orderBuyer;// 买家
	private String getGoodsPersonPhone;// 联系人电话

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getGetGoodsAddress() {
		return getGoodsAddress;
	}

	public void setGetGoodsAddress(String getGoodsAddress) {
		this.getGoodsAddress = getGoodsAddress;
	}

	public float getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(float orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getGetGoodsPerson() {
		return getGoodsPerson;
	}

	public void setGetGoodsPerson(String getGoodsPerson) {
		this.getGoodsPerson = getGoodsPerson;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOrderBookTime() {
		return orderBookTime;
	}

	public void setOrderBookTime(String orderBookTime) {
		this.orderBookTime = orderBookTime;
	}

	public String getOrderBuyer() {
		return orderBuyer;
	}

	public void setOrderBuyer(String orderBuyer) {
		this.orderBuyer = orderBuyer;
	}

	public String getGetGoodsPersonPhone() {
		return getGoodsPersonPhone;
	}

	public void setGetGoodsPersonPhone(String getGoodsPersonPhone) {
		this.getGoodsPersonPhone = getGoodsPersonPhone;
	}

	public DeliveryStaffOrderListActItem(long orderId, String orderState,
			String getGoodsAddress, float orderPrice, String getGoodsPerson,
			String orderCode, String payType, String orderBookTime,
			String orderBuyer, String getGoodsPersonPhone) {
		this.orderId = orderId;
		this.orderState = orderState;
		this.getGoodsAddress = getGoodsAddress;
		this.orderPrice = orderPrice;
		this.getGoodsPerson = getGoodsPerson;
		this.orderCode = orderCode;
		this.payType = payType;
		this.orderBookTime = orderBookTime;
		this.orderBuyer = orderBuyer;
		this.getGoodsPersonPhone = getGoodsPersonPhone;
	}

}
