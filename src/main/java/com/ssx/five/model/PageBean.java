/*
 * Holds one page of account data: a success flag, a total, money amounts and an account number as
 * strings, and an untyped list.
 */
package com.ssx.five.model;

import java.util.List;

public class PageBean {
	private boolean success;
	private int total;
	private String money;
	private String raisedMoney;
	private String freezeMoney;
	private String alipayNum;
	/**
	 * list is a raw List, so callers must cast its items to whatever type the response held; a
	 * wrong cast fails only when an item is read.
	 */
	private List list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
	public String getRaisedMoney() { return raisedMoney; }
	public void setRaisedMoney(String raisedMoney) { this.raisedMoney = raisedMoney; }
	public String getFreezeMoney() { return freezeMoney; }
	public void setFreezeMoney(String freezeMoney) { this.freezeMoney = freezeMoney; }
	public String getAlipayNum() { return alipayNum; }
	public void setAlipayNum(String alipayNum) { this.alipayNum = alipayNum; }
	public List getList() { return list; }
	public void setList(List list) { this.list = list; }
}
