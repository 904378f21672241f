/*
 * Holds one selectable option with a title, an id and a selected state; getName returns the title.
 */
package com.ssx.five.model;

public class StatusBean {
	private String title;
	private String id;
	private boolean selected;

	public String getName() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
