/*
 * Holds one goods result from a search, keeping price and priceId as text alongside a list of
 * price maps, all fixed at construction.
 */
package com.renmedex.enjoylife.entity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果商品 entity 类
 */
public class SearchActGoods {
	private String des;
	private String priceName;
	private String priceId;
	private String price;
	private String name;
	private String sortName;
	private String unit;
	private long id;
	private String firstPicUrl;
	/**
	 * The list reference is kept as given, so changes the caller makes to it later also appear
	 * here.
	 */
	private ArrayList<HashMap<String, String>> priceList;

	public SearchActGoods(String des, String priceName, String priceId, String price, String name, String sortName, String unit, long id, String firstPicUrl, ArrayList<HashMap<String, String>> priceList) {
		this.des = des;
		this.priceName = priceName;
		this.priceId = priceId;
		this.price = price;
		this.name = name;
		this.sortName = sortName;
		this.unit = unit;
		this.id = id;
		this.firstPicUrl = firstPicUrl;
		this.priceList = priceList;
	}
}
