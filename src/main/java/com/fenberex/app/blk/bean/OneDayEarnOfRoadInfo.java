/*
 * Pairs a listener name with a diamond value, both strings, exposed through plain getters and
 * setters.
 */
package com.fenberex.app.blk.bean;

public class OneDayEarnOfRoadInfo {

	private String	diamond;
	private String	listenerName;

	public String getDiamond() {
		return this.diamond;
	}

	public String getListenerName() {
		return this.listenerName;
	}

	public void setDiamond(final String diamond) {
		this.diamond = diamond;
	}

	public void setListenerName(final String listenerName) {
		this.listenerName = listenerName;
	}

}
