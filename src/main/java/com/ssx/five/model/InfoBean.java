/*
 * Holds one article entry: title, content, link, image, id and creation time, all as strings.
 */
package com.ssx.five.model;

public class InfoBean {
	private String createTime;
	private String img;
	private String id;
	private String content;
	/**
	 * link is kept as a string, with no check of its form.
	 */
	private String link;
	private String title;

	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setImg(String img) { this.img = img; }
	public void setId(String id) { this.id = id; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public void setLink(String link) { this.link = link; }
	public void setTitle(String title) { this.title = title; }
}
