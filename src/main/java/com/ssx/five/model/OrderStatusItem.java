/*
 * Holds one step in an order's progress: its label, read through getStatusText, and its time.
 */
package com.ssx.five.model;

public class OrderStatusItem {
	private String name;
	private String time;

	public String getStatusText() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
}
