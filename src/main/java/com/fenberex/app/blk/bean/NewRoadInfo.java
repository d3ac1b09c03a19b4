/*
 * Declares four private road fields but no accessors or constructors beyond the default.
 */
package com.fenberex.app.blk.bean;

public class NewRoadInfo {

	private String	road;
	private int		averageSpeed;
	private int		maxSpeed;
	private String	orientation;

}
