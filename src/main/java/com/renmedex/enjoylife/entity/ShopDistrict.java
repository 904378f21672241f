/*
 * Describes one shop district and can form a tree: each node carries its parentId and, once
 * setSublist runs, a list of child districts of the same type. Location values lat, lng and radius
 * are strings, so callers parse them before use.
 */
package com.renmedex.enjoylife.entity;

import java.util.ArrayList;

/**
 * 商圈 entity 类
 */
public class ShopDistrict {
	private String id;
	private String createTime;
	private String modifyTime;
	private String name;
	private String parentId;
	private String description;
	private String lat;
	private String lng;
	private String radius;
	private String telephone;
	private String contact;
	private String level;
	private String address;
	private String business;
	private String pic;
	private int isOpen;
	/**
	 * Null until setSublist is called, so a district built only by the constructor has no children
	 * list.
	 */
	private ArrayList<ShopDistrict> sublist;

	public ShopDistrict(String id, String createTime, String modifyTime, String name, String parentId, String description, String lat, String lng, String radius, String telephone, String contact, String level, String address, String business, String pic, int isOpen) {
		this.id = id;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.name = name;
		this.parentId = parentId;
		this.description = description;
		this.lat = lat;
		this.lng = lng;
		this.radius = radius;
		this.telephone = telephone;
		this.contact = contact;
		this.level = level;
		this.address = address;
		this.business = business;
		this.pic = pic;
		this.isOpen = isOpen;
	}

	/**
	 * The list is stored by reference, not copied, so later edits by the caller change this
	 * district's children.
	 */
	public void setSublist(ArrayList<ShopDistrict> sublist) {
		this.sublist = sublist;
	}
}
