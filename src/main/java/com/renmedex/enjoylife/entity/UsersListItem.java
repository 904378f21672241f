/*
 * Holds one row of a user list; unlike User, sex is text here, and age and birthday are separate
 * text values that nothing ties together. All nine values come from the constructor.
 */
package com.renmedex.enjoylife.entity;

/**
 * 用户列表 item entity 类
 */
public class UsersListItem {
	private int isOpen;
	private String userType;
	private long id;
	private String createTime;
	private String name;
	private String sex;
	private String age;
	private String tel;
	private String birthday;

	public UsersListItem(int isOpen, String userType, long id, String createTime, String name, String sex, String age, String tel, String birthday) {
		this.isOpen = isOpen;
		this.userType = userType;
		this.id = id;
		this.createTime = createTime;
		this.name = name;
		this.sex = sex;
		this.age = age;
		this.tel = tel;
		this.birthday = birthday;
	}
}
