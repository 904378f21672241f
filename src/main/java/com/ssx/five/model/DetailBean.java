/*
 * Holds one news article with its title, content, image path, alert image and time. It is
 * Serializable, so every field it holds must be serializable too; all of them are strings.
 */
package com.ssx.five.model;

import java.io.Serializable;

public class DetailBean implements Serializable {
	private String id;
	private String createTime;
	private String img;
	private String content;
	private String title;
	private String alertImg;

	public void setId(String id) { this.id = id; }
	public String getTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	/**
	 * getImagePath returns img unchanged, not a resolved path.
	 */
	public String getImagePath() { return img; }
	public void setImg(String img) { this.img = img; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getAlertImg() { return alertImg; }
	public void setAlertImg(String alertImg) { this.alertImg = alertImg; }
}
