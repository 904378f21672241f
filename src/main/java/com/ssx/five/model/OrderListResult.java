/*
 * Holds one page of tasks with the call's status and a total count; the status is read through
 * getStatus, not getResult.
 */
package com.ssx.five.model;

import java.util.List;

public class OrderListResult {
	private int total;
	private ApiResult result;
	private List<TaskBean> list;

	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public ApiResult getStatus() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public List<TaskBean> getList() { return list; }
	public void setList(List<TaskBean> list) { this.list = list; }
}
