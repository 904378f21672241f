package com.renmedex.enjoylife.entity;

/**
 * 
 * 商家管理的商品item类
 * 
 */
public class GoodsManagerGoodsItem {
}
