/*
 * Holds one product line inside an order's details, with the same seven fields and types as the
 * cart line class: id, description, name, picture link, count, unit price and total. Its only
 * constructor takes all seven in that order, and no conversion between the two classes is shown.
 */
package com.renmedex.enjoylife.entity;

/**
 * 
 * 订单商品item entity 类(订单详情 中)
 * 
 */
public class OrderGoods {
	private long good_id;// 商品ID
	private String good_description;// 商品描述
	private String good_name;// 商品名
	private String good_pic_url;// 商品图片链接
	private int good_count;// 商品数量
	/**
	 * Integer price, so no fractional part is kept.
	 */
	private int good_price;// 商品价格
	/**
	 * Taken as passed; it is not computed from good_count and good_price, so callers keep the
	 * three consistent.
	 */
	private int good_total;// 商品总计

	public long getGood_id() {
		return good_id;
	}

	public void setGood_id(long good_id) {
		this.good_id = good_id;
	}

	public String getGood_description() {
		return good_description;
	}

	public void setGood_description(String good_description) {
		this.good_description = good_description;
	}

	public String getGood_name() {
		return good_name;
	}

	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}

	public String getGood_pic_url() {
		return good_pic_url;
	}

	public void setGood_pic_url(String good_pic_url) {
		this.good_pic_url = good_pic_url;
	}

	public int getGood_count() {
		return good_count;
	}

	public void setGood_count(int good_count) {
		this.good_count = good_count;
	}

	public int getGood_price() {
		return good_price;
	}

	public void setGood_price(int good_price) {
		this.good_price = good_price;
	}

	public int getGood_total() {
		return good_total;
	}

	public void setGood_total(int good_total) {
		this.good_total = good_total;
	}

	public OrderGoods(long good_id, String good_description, String good_name,
			String good_pic_url, int good_count, int good_price, int good_total) {
		this.good_id = good_id;
		this.good_description = good_description;
		this.good_name = good_name;
		this.good_pic_url = good_pic_url;
		this.good_count = good_count;
		this.good_price = good_price;
		this.good_total = good_total;
	}

}
