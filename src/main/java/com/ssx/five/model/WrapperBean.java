/*
 * Carries an ApiResult and an int gold amount; the getters are named getStatus and getAward.
 */
package com.ssx.five.model;

public class WrapperBean {
	private ApiResult result;
	private int gold;

	public ApiResult getStatus() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public int getAward() { return gold; }
	public void setGold(int gold) { this.gold = gold; }
}
