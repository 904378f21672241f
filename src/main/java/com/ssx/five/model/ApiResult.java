/*
 * Holds a call's success flag, its message and a result code.
 */
package com.ssx.five.model;

public class ApiResult {
	private String msg;
	private String resultCode;
	private boolean success;

	public String getMessage() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setResultCode(String resultCode) { this.resultCode = resultCode; }
	/**
	 * success defaults to false, so a response that omits it reads as failed.
	 */
	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
}
