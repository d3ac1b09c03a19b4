/*
 * Holds one message's audio file, ID and status, the sender's nickname and head picture, a type
 * and a creation time, all as strings. It is Serializable, so instances can be passed in
 * serialized form.
 */
package com.fenberex.app.blk.bean;

import java.io.Serializable;

public class MessageInfo implements Serializable {
	/**
	 * The fixed ID keeps serialized instances readable. Changing it makes Java reject previously
	 * serialized data when it is deserialized.
	 */
	private static final long	serialVersionUID	= 8805852941639559689L;

	private String				audioFile;
	private String				audioID;
	private String				audioStatus;
	private String				createTime;
	private String				headPic;
	private String				senderNickName;
	private String				type;

	public String getAudioFile() {
		return this.audioFile;
	}

	public String getAudioID() {
		return this.audioID;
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

	public String getSenderNickName() {
		return this.senderNickName;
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

	public void setAudioStatus(final String audioStatus) {
		this.audioStatus = audioStatus;
	}

	public void setCreateTime(final String createTime) {
		this.createTime = createTime;
	}



	public void setHeadPic(final String headPic) {
		this.headPic = headPic;
	}

	public void setSenderNickName(final String senderNickName) {
		this.senderNickName = senderNickName;
	}



	public void setType(final String type) {
		this.type = type;
	}
}
