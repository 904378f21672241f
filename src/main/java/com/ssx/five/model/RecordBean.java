/*
 * Holds one account record: its creation time, the amount as text, an income value and an account
 * type.
 */
package com.ssx.five.model;

public class RecordBean {
	private String createTime;
	private String money;
	/**
	 * income and accountType default to 0 when absent.
	 */
	private int income;
	private int accountType;

	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
	public int getIncome() { return income; }
	public void setIncome(int income) { this.income = income; }
	public void setAccountType(int accountType) { this.accountType = accountType; }
}
