/*
 * Pairs a call's status with a list of articles; getArticles returns the list as set, which may be
 * null.
 */
package com.ssx.five.model;

import java.util.List;

public class ArticleListBean {
	private ApiResult result;
	private List<InfoBean> list;

	public ApiResult getResult() { return result; }
	public void setResult(ApiResult result) { this.result = result; }
	public List<InfoBean> getArticles() { return list; }
	public void setList(List<InfoBean> list) { this.list = list; }
}
