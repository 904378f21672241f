/*
 * Holds one user entry: portrait, names, purchase count, star rating, map position and id. Getters
 * are named for how the values are shown, while setters follow the field names, so the two don't
 * pair up by name.
 */
package com.ssx.five.bean;

public class ShopBean {
	private String face;
	private String realName;
	private String username;
	private int buyCount;
	private double starRating;
	/**
	 * lat and lng are plain doubles, so an unset position reads as 0.0 rather than null.
	 */
	private double lat;
	private double lng;
	private String id;

	public String getPortraitUrl() { return face; }
	public void setFace(String face) { this.face = face; }
	public String getName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	/**
	 * username has no getter of its own and is read back through getPhone.
	 */
	public void setUsername(String username) { this.username = username; }
	public int getNum() { return buyCount; }
	public void setBuyCount(int buyCount) { this.buyCount = buyCount; }
	public double getRating() { return starRating; }
	public void setStarRating(double starRating) { this.starRating = starRating; }
	public double getLatitude() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	public double getLongitude() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	/** A courier's username is his phone number until he renames himself. */
	public String getPhone() { return username; }
}
