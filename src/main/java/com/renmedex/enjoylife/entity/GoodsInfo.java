/*
 * Holds one listing as a flat record of 29 text fields plus an array of picture strings, with no
 * logic beyond reading and writing them. Every value, including counts, price, star tallies,
 * distance, lat and lng, stays a String, so callers must parse numbers themselves and handle text
 * that does not parse. An instance can be built empty and filled through setters, or built in one
 * call from all thirty values. Nothing ties related fields together: pic_count is not checked
 * against pic_list, and creation_date and create_date are two separate values.
 */
package com.renmedex.enjoylife.entity;

/**
 * Has no equals, hashCode or toString of its own, so two instances holding the same values are
 * still unequal under equals.
 */
public class GoodsInfo {

	/**
	 * Route texts, like subway_route and bus_route below, are stored as given with no format
	 * imposed.
	 */
	private String drive_route;
	private String phone;
	/**
	 * Kept as text along with lng; neither is converted to a number or range-checked here.
	 */
	private String lat;
	private String network_shop;
	/**
	 * Separate from create_date further down; the class never copies one into the other, so each
	 * must be set on its own.
	 */
	private String creation_date;
	/**
	 * Counts such as this one, pic_count, like_count and comment_count are strings, so "12" and
	 * "012" compare as different values and arithmetic needs parsing first.
	 */
	private String shared_count;
	private String pic_count;
	/**
	 * Price is text; a value like "9.90" must be parsed by the caller before any sum or
	 * comparison.
	 */
	private String price;
	private String like_count;
	/**
	 * Star tallies are strings like the counts; bad_star and good_star are independent fields.
	 */
	private String bad_star;
	private String business_address;
	private String comment_count;
	private String user_nick;
	private String name;
	private String good_star;
	private String subway_route;
	/**
	 * Distance is kept as whatever text was supplied; no unit is attached here.
	 */
	private String user_distance;
	private String bus_route;
	/**
	 * Type and sub_type are independent strings; nothing checks that a sub_type belongs to the
	 * type.
	 */
	private String type;
	private String address_map;
	private String create_date;
	private String user_id;
	private String user_head_pic;
	private String sub_type;
	private String description;
	/**
	 * Identifier held as text, unlike the long ids of the other entity classes.
	 */
	private String info_id;
	/**
	 * Text marker with no fixed set of values checked here.
	 */
	private String goods_or_service;
	private String lng;
	private String business;
	/**
	 * The only non-String field; null when the empty constructor was used and no setter has run.
	 */
	private String[] pic_list;

	/**
	 * Leaves every field null, so getters return null until the matching setter runs.
	 */
	public GoodsInfo() {
	}

	/**
	 * Arguments follow field declaration order exactly; since 29 of the 30 are Strings, swapping
	 * two of them still compiles and stores values in the wrong fields.
	 */
	public GoodsInfo(String drive_route, String phone, String lat,
			String network_shop, String creation_date, String shared_count,
			String pic_count, String price, String like_count,
			String bad_star, String business_address, String comment_count,
			String user_nick, String name, String good_star,
			String subway_route, String user_distance, String bus_route,
			String type, String address_map, String create_date,
			String user_id, String user_head_pic, String sub_type,
			String description, String info_id, String goods_or_service,
			String lng, String business, String[] pic_list) {
		this.drive_route = drive_route;
		this.phone = phone;
		this.lat = lat;
		this.network_shop = network_shop;
		this.creation_date = creation_date;
		this.shared_count = shared_count;
		this.pic_count = pic_count;
		this.price = price;
		this.like_count = like_count;
		this.bad_star = bad_star;
		this.business_address = business_address;
		this.comment_count = comment_count;
		this.user_nick = user_nick;
		this.name = name;
		this.good_star = good_star;
		this.subway_route = subway_route;
		this.user_distance = user_distance;
		this.bus_route = bus_route;
		this.type = type;
		this.address_map = address_map;
		this.create_date = create_date;
		this.user_id = user_id;
		this.user_head_pic = user_head_pic;
		this.sub_type = sub_type;
		this.description = description;
		this.info_id = info_id;
		this.goods_or_service = goods_or_service;
		this.lng = lng;
		this.business = business;
		// Keeps the caller's array object itself, so later changes to its elements show through
		// getPic_list.
		this.pic_list = pic_list;
	}

	/**
	 * 
	 * @return: drive_route
	 */
	public String getDrive_route() {
		return drive_route;
	}

	/**
	 * 
	 * @param drive_route
	 *            : drive_route
	 */
	public void setDrive_route(String drive_route) {
		this.drive_route = drive_route;
	}

	/**
	 * 
	 * @return: phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * 
	 * @param phone
	 *            : phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 
	 * @return: lat
	 */
	public String getLat() {
		// Returns the text as stored; turning it into a coordinate is left to the caller.
		return lat;
	}

	/**
	 * 
	 * @param lat
	 *            : lat
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * 
	 * @return: network_shop
	 */
	public String getNetwork_shop() {
		return network_shop;
	}

	/**
	 * 
	 * @param network_shop
	 *            : network_shop
	 */
	public void setNetwork_shop(String network_shop) {
		this.network_shop = network_shop;
	}

	/**
	 * 
	 * @return: creation_date
	 */
	public String getCreation_date() {
		return creation_date;
	}

	/**
	 * 
	 * @param creation_date
	 *            : creation_date
	 */
	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}

	/**
	 * 
	 * @return: shared_count
	 */
	public String getShared_count() {
		return shared_count;
	}

	/**
	 * 
	 * @param shared_count
	 *            : shared_count
	 */
	public void setShared_count(String shared_count) {
		this.shared_count = shared_count;
	}

	/**
	 * 
	 * @return: pic_count
	 */
	public String getPic_count() {
		return pic_count;
	}

	/**
	 * 
	 * @param pic_count
	 *            : pic_count
	 */
	public void setPic_count(String pic_count) {
		this.pic_count = pic_count;
	}

	/**
	 * 
	 * @return: price
	 */
	public String getPrice() {
		// Returns the stored text unchanged, or null if never set; callers convert it to a number
		// themselves.
		return price;
	}

	/**
	 * 
	 * @param price
	 *            : price
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * 
	 * @return: like_count
	 */
	public String getLike_count() {
		return like_count;
	}

	/**
	 * 
	 * @param like_count
	 *            : like_count
	 */
	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	/**
	 * 
	 * @return: bad_star
	 */
	public String getBad_star() {
		return bad_star;
	}

	/**
	 * 
	 * @param bad_star
	 *            : bad_star
	 */
	public void setBad_star(String bad_star) {
		this.bad_star = bad_star;
	}

	/**
	 * 
	 * @return: business_address
	 */
	public String getBusiness_address() {
		return business_address;
	}

	/**
	 * 
	 * @param business_address
	 *            : business_address
	 */
	public void setBusiness_address(String business_address) {
		this.business_address = business_address;
	}

	/**
	 * 
	 * @return: comment_count
	 */
	public String getComment_count() {
		return comment_count;
	}

	/**
	 * 
	 * @param comment_count
	 *            : comment_count
	 */
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	/**
	 * 
	 * @return: user_nick
	 */
	public String getUser_nick() {
		return user_nick;
	}

	/**
	 * 
	 * @param user_nick
	 *            : user_nick
	 */
	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

	/**
	 * 
	 * @return: name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *            : name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return: good_star
	 */
	public String getGood_star() {
		return good_star;
	}

	/**
	 * 
	 * @param good_star
	 *            : good_star
	 */
	public void setGood_star(String good_star) {
		this.good_star = good_star;
	}

	/**
	 * 
	 * @return: subway_route
	 */
	public String getSubway_route() {
		return subway_route;
	}

	/**
	 * 
	 * @param subway_route
	 *            : subway_route
	 */
	public void setSubway_route(String subway_route) {
		this.subway_route = subway_route;
	}

	/**
	 * 
	 * @return: user_distance
	 */
	public String getUser_distance() {
		return user_distance;
	}

	/**
	 * 
	 * @param user_distance
	 *            : user_distance
	 */
	public void setUser_distance(String user_distance) {
		this.user_distance = user_distance;
	}

	/**
	 * 
	 * @return: bus_route
	 */
	public String getBus_route() {
		return bus_route;
	}

	/**
	 * 
	 * @param bus_route
	 *            : bus_route
	 */
	public void setBus_route(String bus_route) {
		this.bus_route = bus_route;
	}

	/**
	 * 
	 * @return: type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *            : type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 
	 * @return: address_map
	 */
	public String getAddress_map() {
		return address_map;
	}

	/**
	 * 
	 * @param address_map
	 *            : address_map
	 */
	public void setAddress_map(String address_map) {
		this.address_map = address_map;
	}

	/**
	 * 
	 * @return: create_date
	 */
	public String getCreate_date() {
		// Returns only create_date; creation_date is read through getCreation_date.
		return create_date;
	}

	/**
	 * 
	 * @param create_date
	 *            : create_date
	 */
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * 
	 * @return: user_id
	 */
	public String getUser_id() {
		return user_id;
	}

	/**
	 * 
	 * @param user_id
	 *            : user_id
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * 
	 * @return: user_head_pic
	 */
	public String getUser_head_pic() {
		return user_head_pic;
	}

	/**
	 * 
	 * @param user_head_pic
	 *            : user_head_pic
	 */
	public void setUser_head_pic(String user_head_pic) {
		this.user_head_pic = user_head_pic;
	}

	/**
	 * 
	 * @return: sub_type
	 */
	public String getSub_type() {
		return sub_type;
	}

	/**
	 * 
	 * @param sub_type
	 *            : sub_type
	 */
	public void setSub_type(String sub_type) {
		this.sub_type = sub_type;
	}

	/**
	 * 
	 * @return: description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            : description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return: info_id
	 */
	public String getInfo_id() {
		return info_id;
	}

	/**
	 * 
	 * @param info_id
	 *            : info_id
	 */
	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	/**
	 * 
	 * @return: goods_or_service
	 */
	public String getGoods_or_service() {
		return goods_or_service;
	}

	/**
	 * 
	 * @param goods_or_service
	 *            : goods_or_service
	 */
	public void setGoods_or_service(String goods_or_service) {
		this.goods_or_service = goods_or_service;
	}

	/**
	 * 
	 * @return: lng
	 */
	public String getLng() {
		return lng;
	}

	/**
	 * 
	 * @param lng
	 *            : lng
	 */
	public void setLng(String lng) {
		this.lng = lng;
	}

	/**
	 * 
	 * @return: business
	 */
	public String getBusiness() {
		return business;
	}

	/**
	 * 
	 * @param business
	 *            : business
	 */
	public void setBusiness(String business) {
		this.business = business;
	}

	/**
	 * 
	 * @return: pic_list
	 */
	public String[] getPic_list() {
		// Returns the stored array itself, so writing to its elements changes this object's data
		// too.
		return pic_list;
	}

	/**
	 * 
	 * @param pic_list
	 *            : pic_list
	 */
	public void setPic_list(String[] pic_list) {
		// Stores the passed array as is, including null; pic_count is not updated to match its
		// length.
		this.pic_list = pic_list;
	}
}
