/*
 * Groups the traffic of one road: its name, root ID, average and maximum speed as strings, plus
 * two lists of RoadTrafficInfo entries, one named negative and one plain. The setters keep the
 * caller's list reference as given, so later changes to that list show through the getters.
 */
package com.fenberex.app.blk.bean;

import java.util.List;

public class RoadTrafficListInfo {
	
	/**
	 * Both lists start null and are never created here, so readers must check before iterating.
	 */
	private List<RoadTrafficInfo> negativeTrafficList;
	private String roadName;
	private String roadRootAvgSpeed;
	private String roadRootID;
	private String roadRootMaxSpeed;
	private List<RoadTrafficInfo> trafficList;
	
	public List<RoadTrafficInfo> getNegativeTrafficList() {
		return negativeTrafficList;
	}
	public String getRoadName() {
		return roadName;
	}
	public String getRoadRootAvgSpeed() {
		return roadRootAvgSpeed;
	}
	public String getRoadRootID() {
		return roadRootID;
	}
	public String getRoadRootMaxSpeed() {
		return roadRootMaxSpeed;
	}
	public List<RoadTrafficInfo> getTrafficList() {
		return trafficList;
	}
	public void setNegativeTrafficList(List<RoadTrafficInfo> negativeTrafficList) {
		this.negativeTrafficList = negativeTrafficList;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setRoadRootAvgSpeed(String roadRootAvgSpeed) {
		this.roadRootAvgSpeed = roadRootAvgSpeed;
	}
	public void setRoadRootID(String roadRootID) {
		this.roadRootID = roadRootID;
	}
	public void setRoadRootMaxSpeed(String roadRootMaxSpeed) {
		this.roadRootMaxSpeed = roadRootMaxSpeed;
	}
	public void setTrafficList(List<RoadTrafficInfo> trafficList) {
		this.trafficList = trafficList;
	}
	
	
}
