/*
 * Holds one page of orders with the call's status and a total count; the status is read through
 * getStatus.
 */
package com.ssx.five.model;

import java.util.List;

public class PageResult {
	private ApiResult result;
	private int total;
	private List<OrderBean> list;

	public ApiResult getStatus() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public List<OrderBean> getList() { return list; }
	public void setList(List<OrderBean> list) { this.list = list; }
}
