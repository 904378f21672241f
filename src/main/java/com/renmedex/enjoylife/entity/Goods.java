/*
 * Holds one goods listing, filled in one call by a twenty-three-argument constructor and not
 * changed afterwards by any method here. isOpen, sortId and unitId are ints, while price, brandId,
 * coin and p1 to p3 stay as text, so callers parse them before any arithmetic.
 */
package com.renmedex.enjoylife.entity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品 entity 类
 */
public class Goods {
	private long id;
	private String createTime;
	private String modifyTime;
	private String name;
	private String description;
	private String shopDistrict;
	private String brandId;
	private int isOpen;
	private int sortId;
	private int unitId;
	private String price;
	private String p1;
	private String p2;
	private String p3;
	private String unit;
	private String firstPicUrl;
	/**
	 * The list reference is stored as given, so later changes the caller makes to that list show
	 * up in this object too.
	 */
	private ArrayList<String> picUrlList;
	/**
	 * Each price entry is a string-to-string map; which keys it holds is neither defined nor
	 * checked in this class.
	 */
	private ArrayList<HashMap<String, String>> priceList;
	private String circleName;
	private String brand;
	private String sortName;
	private String goodsType;
	private String coin;

	public Goods(long id, String createTime, String modifyTime, String name, String description, String shopDistrict, String brandId, int isOpen, int sortId, int unitId, String price, String p1, String p2, String p3, String unit, String firstPicUrl, ArrayList<String> picUrlList, ArrayList<HashMap<String, String>> priceList, String circleName, String brand, String sortName, String goodsType, String coin) {
		this.id = id;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.name = name;
		this.description = description;
		this.shopDistrict = shopDistrict;
		this.brandId = brandId;
		this.isOpen = isOpen;
		this.sortId = sortId;
		this.unitId = unitId;
		this.price = price;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.unit = unit;
		this.firstPicUrl = firstPicUrl;
		this.picUrlList = picUrlList;
		this.priceList = priceList;
		this.circleName = circleName;
		this.brand = brand;
		this.sortName = sortName;
		this.goodsType = goodsType;
		this.coin = coin;
	}
}
