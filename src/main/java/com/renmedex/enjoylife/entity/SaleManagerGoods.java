/*
 * One sales-statistics row: a goods name and picture with its sold count and total price, all
 * fixed at construction.
 */
package com.renmedex.enjoylife.entity;

/**
 * 销售统计商品 entity 类
 */
public class SaleManagerGoods {
	private String pic;
	private float totalPrice;
	private int count;
	private String goodsName;

	public SaleManagerGoods(String pic, float totalPrice, int count, String goodsName) {
		this.pic = pic;
		this.totalPrice = totalPrice;
		this.count = count;
		this.goodsName = goodsName;
	}
}
