/*
 * Holds a message's audio file, ID, nickname and status, with creation time, head picture and
 * type, all as strings. Unlike MessageInfo, it calls the nickname audioNickName and does not
 * implement Serializable.
 */
package com.fenberex.app.blk.bean;

public class RequestMessageInfo {

	private String	audioFile;
	private String	audioID;
	private String	audioNickName;
	private String	audioStatus;
	private String	createTime;
	private String	headPic;
	private String	type;

	public String getAudioFile() {
		return this.audioFile;
	}

	public String getAudioID() {
		return this.audioID;
	}

	public String getAudioNickName() {
		return this.audioNickName;
	}

	public String getAudioStatus() {
		return this.audioStatus;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getHeadPic() {
		return this.headPic;
	}

	public String getType() {
		return this.type;
	}

	public void setAudioFile(final String audioFile) {
		this.audioFile = audioFile;
	}

	public void setAudioID(final String audioID) {
		this.audioID = audioID;
	}

	public void setAudioNickName(final String audioNickName) {
		this.audioNickName = audioNickName;
	}

	public void setAudioStatus(final String audioStatus) {
		this.audioStatus = audioStatus;
	}

	public void setCreateTime(final String createTime) {
		this.createTime = createTime;
	}

	public void setHeadPic(final String headPic) {
		this.headPic = headPic;
	}


	public void setType(final String type) {
		this.type = type;
	}

}
