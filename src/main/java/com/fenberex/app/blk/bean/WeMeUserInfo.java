/*
 * Carries a nickname, a road name, a speed, and a file ID with its URL, all strings set and read
 * without validation. Because speed is kept as text, any numeric use needs parsing by the caller.
 */
package com.fenberex.app.blk.bean;

public class WeMeUserInfo {
	
	
	private String roadName;
	private String fileID;
	private String fileURL;
	private String nickname;
	private String speed;
	
	public String getFileID() {
		return fileID;
	}
	public String getFileURL() {
		return fileURL;
	}
	public String getNickname() {
		return nickname;
	}
	
	public String getRoadName() {
		return roadName;
	}
	public String getSpeed() {
		return speed;
	}
	public void setFileID(String fileID) {
		this.fileID = fileID;
	}
	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	
	
}
