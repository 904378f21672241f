/*
 * Pairs a call's status with the details of one task; either may be null if unset.
 */
package com.ssx.five.model;

public class OrderDetailResult {
	private ApiResult result;
	private TaskBean task;

	public ApiResult getResult() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public TaskBean getTask() { return task; }
	public void setTask(TaskBean task) { this.task = task; }
}
