/*
 * Wraps a success flag and a list of service areas; success defaults to false when absent.
 */
package com.ssx.five.model;

import java.util.List;

public class ListResultBean {
	private boolean success;
	private List<ItemBean> list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public List<ItemBean> getList() { return list; }
	public void setList(List<ItemBean> list) { this.list = list; }
}
