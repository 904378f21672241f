/*
 * Holds one errand task as received: who published, sent and took it, with their phones,
 * addresses, timing, money and state fields. Beyond plain getters it derives a remaining time, a
 * price string, a pending-payment check and a visibility flag. The field name holds the task text;
 * setName and setContent both write it, and getTask reads it.
 */
package com.ssx.five.model;

public class TaskBean {
	private String number;
	private double amount;
	private String taskAddress;
	private String name;
	private String id;
	private String type;
	private String status;
	private String invalidTime;
	private String createTime;
	private int evaluateFlag;
	private String payStatus;
	private double distance;
	private String takeAddress;
	private String publisherMobile;
	private String sender;
	private String publisher;
	private double discountGold;
	private String senderMobile;
	private String timeType;
	private boolean anonymous;
	private String remark;
	private String tasker;
	private String taskerMobile;

	public String getOrderNum() { return number; }
	public void setNumber(String number) { this.number = number; }
	public void setAmount(double amount) { this.amount = amount; }
	public String getTaskAddress() { return taskAddress; }
	public void setTaskAddress(String taskAddress) { this.taskAddress = taskAddress; }
	/**
	 * getTask returns name, so whichever of setName and setContent ran last decides the text.
	 */
	public String getTask() { return name; }
	public void setName(String name) { this.name = name; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getInvalidTime() { return invalidTime; }
	public void setInvalidTime(String invalidTime) { this.invalidTime = invalidTime; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	/**
	 * getEvaluateState returns evaluateFlag, an int that defaults to 0 when absent.
	 */
	public int getEvaluateState() { return evaluateFlag; }
	public void setEvaluateFlag(int evaluateFlag) { this.evaluateFlag = evaluateFlag; }
	public void setPayStatus(String payStatus) { this.payStatus = payStatus; }
	public double getDistance() { return distance; }
	public void setDistance(double distance) { this.distance = distance; }
	public String getTakeAddress() { return takeAddress; }
	public void setTakeAddress(String takeAddress) { this.takeAddress = takeAddress; }
	public String getPublisherMobile() { return publisherMobile; }
	public void setPublisherMobile(String publisherMobile) { this.publisherMobile = publisherMobile; }
	/**
	 * getSsxName and getSsxPhone return sender and senderMobile.
	 */
	public String getSsxName() { return sender; }
	public void setSender(String sender) { this.sender = sender; }
	public String getPublisher() { return publisher; }
	public void setPublisher(String publisher) { this.publisher = publisher; }
	public void setDiscountGold(double discountGold) { this.discountGold = discountGold; }
	public String getSsxPhone() { return senderMobile; }
	public void setSenderMobile(String senderMobile) { this.senderMobile = senderMobile; }
	/** What the customer typed is the errand's name; the screen's label is only its default. */
	public void setContent(String content) { this.name = content; }
	public String getTimeType() { return timeType; }
	public void setTimeType(String timeType) { this.timeType = timeType; }
	public void setAnonymous(boolean anonymous) { this.anonymous = anonymous; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getTasker() { return tasker; }
	public void setTasker(String tasker) { this.tasker = tasker; }
	public String getTaskerMobile() { return taskerMobile; }
	public void setTaskerMobile(String taskerMobile) { this.taskerMobile = taskerMobile; }
	/**
	 * Gives invalidTime minus now in milliseconds: invalidTime "1000000" with the clock at 400000
	 * gives 600000. Past times give a negative value, and null or non-numeric text throws
	 * NumberFormatException.
	 */
	public long getFrom() { return Long.parseLong(invalidTime) - System.currentTimeMillis(); }
	/**
	 * String.valueOf gives the double's text: 8 shows as "8.0", 8.5 as "8.5".
	 */
	public String getPrice() { return String.valueOf(amount); }
	/**
	 * Calling equals on the literal keeps a null payStatus from throwing; only the exact text "0"
	 * counts.
	 */
	public boolean isPayPending() { return "0".equals(payStatus); }
	/**
	 * The inverse of anonymous, which defaults to false, so a task is shown unless it is marked
	 * anonymous.
	 */
	public boolean isShow() { return !anonymous; }
}
