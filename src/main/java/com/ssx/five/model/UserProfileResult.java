/*
 * Pairs an ApiResult status with a UserBean, exposed only through plain getters and setters.
 */
package com.ssx.five.model;

public class UserProfileResult {
	private ApiResult result;
	private UserBean user;

	public ApiResult getResult() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public UserBean getUser() { return user; }
	public void setUser(UserBean user) { this.user = user; }
}
