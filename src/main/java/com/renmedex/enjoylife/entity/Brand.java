/*
 * Holds one brand record whose eight values are all set by the constructor; no method here changes
 * them afterwards, and isOpen and delive are plain ints not checked in this class.
 */
package com.renmedex.enjoylife.entity;

/**
 * 品牌 entity 类
 */
public class Brand {
	private long id;
	private String createTime;
	private String modifyTime;
	private String name;
	private String description;
	private String picUrl;
	private int isOpen;
	private int delive;

	public Brand(long id, String createTime, String modifyTime, String name, String description, String picUrl, int isOpen, int delive) {
		this.id = id;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.name = name;
		this.description = description;
		this.picUrl = picUrl;
		this.isOpen = isOpen;
		this.delive = delive;
	}
}
