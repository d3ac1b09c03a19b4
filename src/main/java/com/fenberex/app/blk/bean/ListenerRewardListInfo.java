/*
 * Holds one listener's name and reward count, both as strings, each exposed through a plain getter
 * and setter.
 */
package com.fenberex.app.blk.bean;

public class ListenerRewardListInfo {

	private String	listenerName;
	private String	rewardCount;


	public String getListenerName() {
		return this.listenerName;
	}

	public String getRewardCount() {
		return this.rewardCount;
	}


	public void setListenerName(final String listenerName) {
		this.listenerName = listenerName;
	}

	public void setRewardCount(final String rewardCount) {
		this.rewardCount = rewardCount;
	}

}
