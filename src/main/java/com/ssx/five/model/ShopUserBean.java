/*
 * Holds one participant: user id, portrait, name, phone, how many times they took part and whether
 * they won.
 */
package com.ssx.five.model;

public class ShopUserBean {
	private int attendNum;
	private String userId;
	private String face;
	private String username;
	private String tel;
	/**
	 * isWinner reads flag, which defaults to false when absent.
	 */
	private boolean flag;

	/**
	 * getActionNum returns attendNum.
	 */
	public int getActionNum() { return attendNum; }
	public void setAttendNum(int attendNum) { this.attendNum = attendNum; }
	public void setUserId(String userId) { this.userId = userId; }
	public void setFace(String face) { this.face = face; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPhone() { return tel; }
	public void setTel(String tel) { this.tel = tel; }
	public boolean isWinner() { return flag; }
	public void setFlag(boolean flag) { this.flag = flag; }
}
