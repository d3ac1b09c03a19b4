/*
 * Pairs a total number with a time, both as strings. toString prints totalNum, then time, in a
 * RewardNum [...] form.
 */
package com.fenberex.app.blk.bean;

public class RewardNum {

	private String	totalNum;
	private String	time;

	public String getTime() {
		return this.time;
	}

	public String getTotalNum() {
		return this.totalNum;
	}

	public void setTime(final String time) {
		this.time = time;
	}

	public void setTotalNum(final String totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return "RewardNum [totalNum=" + this.totalNum + ", time=" + this.time + "]";
	}



}
