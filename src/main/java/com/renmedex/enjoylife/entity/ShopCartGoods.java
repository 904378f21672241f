/*
 * Holds one shopping-cart line: quantity, a checked flag and cart id as ints, the goods id as a
 * long, and price and the descriptive values as text.
 */
package com.renmedex.enjoylife.entity;

/**
 * 购物车商品 entity 类
 */
public class ShopCartGoods {
	private int count;
	private int checked;
	private String type;
	private int shopCartId;
	private long id;
	private String price;
	private String unit;
	private String name;
	private String des;
	private String user;
	private String sortName;
	private String firstPicUrl;
	private String p3;
	private String p1;
	private String p2;
	private String brand;
	private String remark;

	/**
	 * Parameter order is p3, p1, p2; passing them in numeric order still compiles and stores each
	 * value in the wrong field.
	 */
	public ShopCartGoods(int count, int checked, String type, int shopCartId, long id, String price, String unit, String name, String des, String user, String sortName, String firstPicUrl, String p3, String p1, String p2) {
		this.count = count;
		this.checked = checked;
		this.type = type;
		this.shopCartId = shopCartId;
		this.id = id;
		this.price = price;
		this.unit = unit;
		this.name = name;
		this.des = des;
		this.user = user;
		this.sortName = sortName;
		this.firstPicUrl = firstPicUrl;
		this.p3 = p3;
		this.p1 = p1;
		this.p2 = p2;
	}

	/**
	 * Brand and remark are left null by the constructor and are only filled by these two setters.
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
