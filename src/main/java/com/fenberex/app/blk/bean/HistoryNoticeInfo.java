/*
 * Getter-only record; content is filled by reflection or stays null.
 */
package com.fenberex.app.blk.bean;

/**
 * One announcement of the day's list.
 */
public class HistoryNoticeInfo {

	private String	content;

	public String getContent() {
		return this.content;
	}

}
