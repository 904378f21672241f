/*
 * Holds one goods line of an order's details, with count, unit price and total all kept as text,
 * so nothing here checks that the total equals count times price. Ten values come through the
 * constructor; brand and remark stay null until their setters are called afterwards.
 */
package com.renmedex.enjoylife.entity;

/**
 * 订单详情商品 entity 类
 */
public class OrderDetailGoodsItem {
	private String goodsId;
	private String goodsTotalPrice;
	private String goodsFirstPic;
	private String goodsCount;
	private String goodsPrice;
	private String goodsName;
	private String goodsUnit;
	private String goodsP1;
	private String goodsP2;
	private String goodsP3;
	private String brand;
	private String remark;

	public OrderDetailGoodsItem(String goodsId, String goodsTotalPrice, String goodsFirstPic, String goodsCount, String goodsPrice, String goodsName, String goodsUnit, String goodsP1, String goodsP2, String goodsP3) {
		this.goodsId = goodsId;
		this.goodsTotalPrice = goodsTotalPrice;
		this.goodsFirstPic = goodsFirstPic;
		this.goodsCount = goodsCount;
		this.goodsPrice = goodsPrice;
		this.goodsName = goodsName;
		this.goodsUnit = goodsUnit;
		this.goodsP1 = goodsP1;
		this.goodsP2 = goodsP2;
		this.goodsP3 = goodsP3;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
