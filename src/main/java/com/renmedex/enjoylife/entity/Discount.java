/*
 * Stores one discount offer's id, text, brand name, description and picture link, set once by the
 * constructor with no methods to change them.
 */
package com.renmedex.enjoylife.entity;

/**
 * 优惠 entity 类
 */
public class Discount {
	private long id;
	private String content;
	private String brandName;
	private String des;
	private String picUrl;

	public Discount(long id, String content, String brandName, String des, String picUrl) {
		this.id = id;
		this.content = content;
		this.brandName = brandName;
		this.des = des;
		this.picUrl = picUrl;
	}
}
