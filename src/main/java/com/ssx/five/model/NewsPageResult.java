/*
 * Holds one page of news articles with a success flag and a total; getItems returns the list as
 * set, which may be null.
 */
package com.ssx.five.model;

import java.util.List;

public class NewsPageResult {
	private boolean success;
	private int total;
	private List<DetailBean> list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public List<DetailBean> getItems() { return list; }
	public void setList(List<DetailBean> list) { this.list = list; }
}
