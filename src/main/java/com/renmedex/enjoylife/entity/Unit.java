/*
 * A unit record pairing a numeric id with its name, fixed at construction.
 */
package com.renmedex.enjoylife.entity;

/**
 * 单位 entity 类
 */
public class Unit {
	private long id;
	private String name;

	public Unit(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
