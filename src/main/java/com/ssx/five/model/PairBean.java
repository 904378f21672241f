/*
 * Carries a call's status with an order's id and number, read through getOrderId and getOrderNum.
 */
package com.ssx.five.model;

public class PairBean {
	private ApiResult result;
	private String id;
	private String number;

	public ApiResult getResult() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public String getOrderId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getOrderNum() { return number; }
	public void setNumber(String number) { this.number = number; }
}
