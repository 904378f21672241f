/*
 * Holds one category record that names its parent through parentId and parentName, both passed in
 * separately, so nothing here keeps them in agreement. Every value is set once by the constructor.
 */
package com.renmedex.enjoylife.entity;

/**
 * 分类 entity 类
 */
public class Sort {
	private long id;
	private String createTime;
	private String modifyTime;
	private String name;
	private String des;
	private int number;
	private long parentId;
	private String parentName;
	private String picUrl;
	private int isOpen;

	public Sort(long id, String createTime, String modifyTime, String name, String des, int number, long parentId, String parentName, String picUrl, int isOpen) {
		this.id = id;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.name = name;
		this.des = des;
		this.number = number;
		this.parentId = parentId;
		this.parentName = parentName;
		this.picUrl = picUrl;
		this.isOpen = isOpen;
	}
}
