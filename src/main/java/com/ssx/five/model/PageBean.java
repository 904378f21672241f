package com.ssx.five.model;

import java.util.List;

public class PageBean {
	private boolean success;
	private int total;
	private String money;
	private String raisedMoney;
	private String freezeMoney;
	private String alipayNum;
	private List list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public void setMoney(String money) { this.money = money; }
	public void setRaisedMoney(String raisedMoney) { this.raisedMoney = raisedMoney; }
	public void setFreezeMoney(String freezeMoney) { this.freezeMoney = freezeMoney; }
	public void setAlipayNum(String alipayNum) { this.alipayNum = alipayNum; }
	public List getList() { return list; }
	public void setList(List list) { this.list = list; }
}
