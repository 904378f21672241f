/*
 * Holds one user profile, set from a seventeen-argument constructor and not changed afterwards by
 * this class. Coordinates are floats here, unlike ShopDistrict, which keeps them as text, and
 * type, sex and isOpen are ints whose values are not defined or checked in this class.
 */
package com.renmedex.enjoylife.entity;

/**
 * 用户 entity 类
 */
public class User {
	private long id;
	private String createDate;
	private String modifyDate;
	private String device;
	private String nick;
	private String userName;
	private int type;
	private String tel;
	private String email;
	private String address;
	private float lat;
	private float lng;
	private int sex;
	private String headPic;
	private int likeCount;
	private int buyCount;
	private int isOpen;

	public User(long id, String createDate, String modifyDate, String device, String nick, String userName, int type, String tel, String email, String address, float lat, float lng, int sex, String headPic, int likeCount, int buyCount, int isOpen) {
		this.id = id;
		this.createDate = createDate;
		this.modifyDate = modifyDate;
		this.device = device;
		this.nick = nick;
		this.userName = userName;
		this.type = type;
		this.tel = tel;
		this.email = email;
		this.address = address;
		this.lat = lat;
		this.lng = lng;
		this.sex = sex;
		this.headPic = headPic;
		this.likeCount = likeCount;
		this.buyCount = buyCount;
		this.isOpen = isOpen;
	}
}
