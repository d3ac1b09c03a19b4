/*
 * Holds a road's name and ID, plus a separate attentionRoadID. The two-argument constructor and
 * the empty one leave attentionRoadID null, so only the three-argument form or the setter fills
 * it.
 */
package com.fenberex.app.blk.bean;

public class AttentionRoadInfo {


	private String	roadName;
	private String	roadID;
	private String	attentionRoadID;

	public AttentionRoadInfo() {
	}

	public AttentionRoadInfo(final String roadName, final String roadID) {
		super();
		this.roadName = roadName;
		this.roadID = roadID;
	}

	/**
	 * The arguments run road name, road ID, then attention ID.
	 */
	public AttentionRoadInfo(final String roadName, final String roadID, final String attentionRoadID) {
		super();
		this.roadName = roadName;
		this.roadID = roadID;
		this.attentionRoadID = attentionRoadID;
	}


	public String getAttentionRoadID() {
		return this.attentionRoadID;
	}

	public String getRoadID() {
		return this.roadID;
	}

	public String getRoadName() {
		return this.roadName;
	}

	public void setAttentionRoadID(final String attentionRoadID) {
		this.attentionRoadID = attentionRoadID;
	}

	public void setRoadID(final String roadID) {
		this.roadID = roadID;
	}


	public void setRoadName(final String roadName) {
		this.roadName = roadName;
	}

}
