/*
 * Holds a success flag, a total count and a list of ShopUserBean entries, each with a
 * participation count and a winner flag.
 */
package com.ssx.five.model;

import java.util.List;

public class AttendUserListResult {
	private boolean success;
	private int total;
	private List<ShopUserBean> list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public List<ShopUserBean> getList() { return list; }
	public void setList(List<ShopUserBean> list) { this.list = list; }
}
