/*
 * Getter-only record; both strings are filled by reflection or stay null, since there are no
 * setters.
 */
package com.fenberex.app.blk.bean;

/**
 * City name and city code pair of the hot-city list and of the located city.
 */
public class HotCityInfo {

	private String	cityName;
	private String	cityCode;

	public String getCityName() {
		return this.cityName;
	}

	public String getCityCode() {
		return this.cityCode;
	}

}
