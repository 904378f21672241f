/*
 * Holds one comment entry: the writer's portrait and name, the text and its creation time, all as
 * strings.
 */
package com.ssx.five.model;

public class ContactBean {
	private String face;
	private String username;
	private String content;
	/**
	 * createTime is kept as received text; nothing here parses it.
	 */
	private String createTime;

	public String getPortrait() { return face; }
	public void setFace(String face) { this.face = face; }
	public String getName() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getComment() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
}
