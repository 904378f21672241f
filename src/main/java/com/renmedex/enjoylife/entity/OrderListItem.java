/*
 * Holds one order row for a list, with the price as a float and the other values kept as given.
 * The constructor sets nine fields; tel stays null unless setTel is called afterwards.
 */
package com.renmedex.enjoylife.entity;

/**
 * 订单列表 item entity 类
 */
public class OrderListItem {
	private long id;
	private String recordCode;
	private String createTime;
	private String user;
	private String userNick;
	private float price;
	private String payWay;
	private String status;
	private int enjoyWay;
	private String tel;

	public OrderListItem(long id, String recordCode, String createTime, String user, String userNick, float price, String payWay, String status, int enjoyWay) {
		this.id = id;
		this.recordCode = recordCode;
		this.createTime = createTime;
		this.user = user;
		this.userNick = userNick;
		this.price = price;
		this.payWay = payWay;
		this.status = status;
		this.enjoyWay = enjoyWay;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
