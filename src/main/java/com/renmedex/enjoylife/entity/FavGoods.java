/*
 * Carries one favorited goods entry, with every value, ids and price included, kept as a String
 * exactly as given. The constructor is the only way to set them, and its eleven adjacent String
 * parameters mean swapped arguments still compile into the wrong fields.
 */
package com.renmedex.enjoylife.entity;

/**
 * 收藏商品 entity 类
 */
public class FavGoods {
	private String des;
	private String priceName;
	private String priceId;
	private String name;
	private String sortName;
	private String price;
	private String unit;
	private String sortId;
	private String id;
	private String likeId;
	private String firstPicUrl;

	public FavGoods(String des, String priceName, String priceId, String name, String sortName, String price, String unit, String sortId, String id, String likeId, String firstPicUrl) {
		this.des = des;
		this.priceName = priceName;
		this.priceId = priceId;
		this.name = name;
		this.sortName = sortName;
		this.price = price;
		this.unit = unit;
		this.sortId = sortId;
		this.id = id;
		this.likeId = likeId;
		this.firstPicUrl = firstPicUrl;
	}
}
