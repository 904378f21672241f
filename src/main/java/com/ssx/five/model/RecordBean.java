package com.ssx.five.model;

public class RecordBean {
	private String createTime;
	private String money;
	private int income;
	private int accountType;

	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setMoney(String money) { this.money = money; }
	public void setIncome(int income) { this.income = income; }
	public void setAccountType(int accountType) { this.accountType = accountType; }
}
