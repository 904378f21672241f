/*
 * Holds one reward item: title, image, content, start and end time, a price, a point cost,
 * attendance and winner counts, and whether the user has attended. It is Serializable, so it can
 * be passed whole. Its getters use display names that differ from the fields.
 */
package com.ssx.five.model;

import java.io.Serializable;

public class RpbfBean implements Serializable {
	private int attendNum;
	private String content;
	private int credit;
	private String endTime;
	private String id;
	private String picUrl;
	private String title;
	private double price;
	private String startTime;
	private int winnerNum;
	private boolean attended;

	/**
	 * getNum returns attendNum, the number of attendees.
	 */
	public int getNum() { return attendNum; }
	public void setAttendNum(int attendNum) { this.attendNum = attendNum; }
	public void setContent(String content) { this.content = content; }
	/**
	 * getCost returns credit, an int.
	 */
	public int getCost() { return credit; }
	public void setCredit(int credit) { this.credit = credit; }
	public String getEndTime() { return endTime; }
	public void setEndTime(String endTime) { this.endTime = endTime; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getImageUrl() { return picUrl; }
	public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
	public String getName() { return title; }
	public void setTitle(String title) { this.title = title; }
	/**
	 * getOldPrice returns price; there is no other price field.
	 */
	public double getOldPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public String getTime() { return startTime; }
	public void setStartTime(String startTime) { this.startTime = startTime; }
	public void setWinnerNum(int winnerNum) { this.winnerNum = winnerNum; }
	/**
	 * isSoldOut returns attended, so it is true only when attended was set true.
	 */
	public boolean isSoldOut() { return attended; }
	public void setAttended(boolean attended) { this.attended = attended; }
}
