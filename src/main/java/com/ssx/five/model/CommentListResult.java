/*
 * Holds one person's profile with a comment summary: portrait, name, phone, an average, counts and
 * a list of comment texts.
 */
package com.ssx.five.model;

import java.util.List;

public class CommentListResult {
	private boolean success;
	private String face;
	private String name;
	private int count;
	private String tel;
	private String average;
	private int size;
	private List<String> comments;

	public void setSuccess(boolean success) { this.success = success; }
	public String getImageUrl() { return face; }
	public void setFace(String face) { this.face = face; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	/**
	 * getNum returns count, while getCount further down returns size; they are two different
	 * fields.
	 */
	public int getNum() { return count; }
	public void setCount(int count) { this.count = count; }
	public void setTel(String tel) { this.tel = tel; }
	/**
	 * average arrives and is returned as a string, not a number.
	 */
	public String getRating() { return average; }
	public void setAverage(String average) { this.average = average; }
	public int getCount() { return size; }
	public void setSize(int size) { this.size = size; }
	public List<String> getTags() { return comments; }
	public void setComments(List<String> comments) { this.comments = comments; }
}
