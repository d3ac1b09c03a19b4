/*
 * Pairs a numeric label ID with its label text. Both are plain mutable fields.
 */
package com.fenberex.app.blk.bean;

public class AnchorLabelInfo {

	private int		ID;
	private String	label;


	public int getID() {
		return this.ID;
	}

	public String getLabel() {
		return this.label;
	}

	public void setID(final int iD) {
		this.ID = iD;
	}

	public void setLabel(final String label) {
		this.label = label;
	}

}
