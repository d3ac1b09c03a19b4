/*
 * Carries a city's name, pinyin and optional code. The two-argument constructor leaves cityCode
 * null, and the no-argument one leaves every field null.
 */
package com.fenberex.app.blk.bean;

public class AllCityInfo {

	private String	cityCode;
	private String	cityName;
	private String	pinyin;


	public AllCityInfo() {
		super();
	}

	public AllCityInfo(final String cityName, final String pinyin) {
		super();
		this.cityName = cityName;
		this.pinyin = pinyin;
	}

	/**
	 * The arguments run name, code, pinyin, which differs from the field declaration order.
	 */
	public AllCityInfo(final String cityName, final String cityCode, final String pinyin) {
		super();
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.pinyin = pinyin;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public String getCityName() {
		return this.cityName;
	}

	public String getPinyin() {
		return this.pinyin;
	}

	public void setCityCode(final String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(final String cityName) {
		this.cityName = cityName;
	}




	public void setPinyin(final String pinyin) {
		this.pinyin = pinyin;
	}

}
