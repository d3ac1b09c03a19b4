/*
 * Bundles counts for covers, fans, forwards, replies, topics and users, together with a wealth
 * value. Every field is a string with its own getter and setter.
 */
package com.fenberex.app.blk.bean;

public class BaseData {

	/**
	 * All counts are strings, so arithmetic needs parsing first.
	 */
	private String	coverCount;
	private String	fansCount;
	private String	forwardCount;
	private String	replyCount;
	private String	topicCount;
	private String	userCount;
	private String	wealthVal;

	public String getCoverCount() {
		return this.coverCount;
	}

	public String getFansCount() {
		return this.fansCount;
	}

	public String getForwardCount() {
		return this.forwardCount;
	}


	public String getReplyCount() {
		return this.replyCount;
	}

	public String getTopicCount() {
		return this.topicCount;
	}

	public String getUserCount() {
		return this.userCount;
	}

	public String getWealthVal() {
		return this.wealthVal;
	}

	public void setCoverCount(final String coverCount) {
		this.coverCount = coverCount;
	}

	public void setFansCount(final String fansCount) {
		this.fansCount = fansCount;
	}

	public void setForwardCount(final String forwardCount) {
		this.forwardCount = forwardCount;
	}

	public void setReplyCount(final String replyCount) {
		this.replyCount = replyCount;
	}

	public void setTopicCount(final String topicCount) {
		this.topicCount = topicCount;
	}

	public void setUserCount(final String userCount) {
		this.userCount = userCount;
	}

	public void setWealthVal(final String wealthVal) {
		this.wealthVal = wealthVal;
	}


	@Override
	public String toString() {
		// Prints userCount, forwardCount, replyCount, topicCount, fansCount and coverCount in that
		// order. wealthVal is not part of the output.
		return "BaseData [userCount=" + this.userCount + ", forwardCount=" + this.forwardCount + ", replyCount="
				+ this.replyCount + ", topicCount=" + this.topicCount + ", fansCount=" + this.fansCount
				+ ", coverCount=" + this.coverCount + "]";
	}

}
