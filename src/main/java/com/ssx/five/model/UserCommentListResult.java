/*
 * Holds a success flag and a list of ContactBean rows through plain getters and setters, with no
 * logic of its own.
 */
package com.ssx.five.model;

import java.util.List;

public class UserCommentListResult {
	private boolean success;
	private List<ContactBean> list;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public List<ContactBean> getList() { return list; }
	public void setList(List<ContactBean> list) { this.list = list; }
}
