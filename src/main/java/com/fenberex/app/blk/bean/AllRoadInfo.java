/*
 * Holds a road's ID and name as plain strings, with a getter and setter for each and no
 * validation.
 */
package com.fenberex.app.blk.bean;

public class AllRoadInfo {


	private String	roadID;
	private String	roadName;


	public String getRoadID() {
		return this.roadID;
	}

	public String getRoadName() {
		return this.roadName;
	}


	public void setRoadID(final String roadID) {
		this.roadID = roadID;
	}

	public void setRoadName(final String roadName) {
		this.roadName = roadName;
	}

}
