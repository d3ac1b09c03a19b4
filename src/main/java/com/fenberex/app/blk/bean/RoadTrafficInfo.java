/*
 * Mutable holder for one traffic entry: an ID, start and end cross names, a type and a text. All
 * five are strings with plain getters and setters and no checks, so any field stays null until its
 * setter runs.
 */
package com.fenberex.app.blk.bean;

/**
 *    desc   : 路况信息
 */

public class RoadTrafficInfo {

	private String trafficID;
	private String crossNameStart;
	private String crossNameEnd;
	private String trafficType;
	private String text;

	public String getCrossNameEnd() {
		return crossNameEnd;
	}
	public String getCrossNameStart() {
		return crossNameStart;
	}
	public String getText() {
		return text;
	}
	public String getTrafficID() {
		return trafficID;
	}
	public String getTrafficType() {
		return trafficType;
	}
	public void setCrossNameEnd(String crossNameEnd) {
		this.crossNameEnd = crossNameEnd;
	}
	public void setCrossNameStart(String crossNameStart) {
		this.crossNameStart = crossNameStart;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTrafficID(String trafficID) {
		this.trafficID = trafficID;
	}
	public void setTrafficType(String trafficType) {
		this.trafficType = trafficType;
	}
	
	
}
