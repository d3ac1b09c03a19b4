/*
 * Holds one present's name and count, both as strings, through plain getters and setters.
 */
package com.fenberex.app.blk.bean;

public class PresentListInfo {

	private String	presentCount;
	private String	presentName;

	public String getPresentCount() {
		return this.presentCount;
	}

	public String getPresentName() {
		return this.presentName;
	}

	public void setPresentCount(final String presentCount) {
		this.presentCount = presentCount;
	}

	public void setPresentName(final String presentName) {
		this.presentName = presentName;
	}

}
