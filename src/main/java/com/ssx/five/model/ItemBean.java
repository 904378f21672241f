/*
 * Holds one service area: its id, name, address, description, centre coordinates, radius and
 * service phone, with a check that the id and coordinates are usable.
 */
package com.ssx.five.model;

public class ItemBean {
	private String id;
	private String address;
	private String description;
	private double latitude;
	private double longitude;
	private String name;
	private int radius;
	private String telephone;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public void setAddress(String address) { this.address = address; }
	public void setDescription(String description) { this.description = description; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setRadius(int radius) { this.radius = radius; }
	public String getServicePhone() { return telephone; }
	public void setTelephone(String telephone) { this.telephone = telephone; }
	/**
	 * A null or empty id fails the check, as does NaN in either coordinate; 0.0, the default for
	 * an unset double, passes.
	 */
	public boolean isValid() { return id != null && id.length() > 0 && !Double.isNaN(latitude) && !Double.isNaN(longitude); }
}
