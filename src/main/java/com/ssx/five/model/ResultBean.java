/*
 * Holds a success flag, one service area and a list of users, read through getLocation and
 * getPoints.
 */
package com.ssx.five.model;

import com.ssx.five.bean.ShopBean;
import java.util.List;

public class ResultBean {
	private boolean success;
	private ItemBean circle;
	private List<ShopBean> userList;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	/**
	 * getLocation returns the circle field as an ItemBean.
	 */
	public ItemBean getLocation() { return circle; }
	public void setCircle(ItemBean circle) { this.circle = circle; }
	public List<ShopBean> getPoints() { return userList; }
	public void setUserList(List<ShopBean> userList) { this.userList = userList; }
}
