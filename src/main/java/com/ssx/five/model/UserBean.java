/*
 * Holds one user's profile: id, a gold count read through getJifen, type, phone, names, portrait,
 * circle and an on flag kept as text.
 */
package com.ssx.five.model;

public class UserBean {
	private String id;
	private int gold;
	private int type;
	private String tel;
	private String realName;
	private String username;
	private String face;
	private String circle;
	/**
	 * isOn is a String, not a boolean, and is returned as received, so any check against it
	 * compares text.
	 */
	private String isOn;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public int getJifen() { return gold; }
	public void setGold(int gold) { this.gold = gold; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getPhone() { return tel; }
	public void setTel(String tel) { this.tel = tel; }
	public void setRealName(String realName) { this.realName = realName; }
	/**
	 * getDisplayName returns username, not realName, which has no getter here.
	 */
	public String getDisplayName() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getFace() { return face; }
	public void setFace(String face) { this.face = face; }
	public String getCircle() { return circle; }
	public void setCircle(String circle) { this.circle = circle; }
	public String getIsOn() { return isOn; }
	public void setIsOn(String isOn) { this.isOn = isOn; }
}
