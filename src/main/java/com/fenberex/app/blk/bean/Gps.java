/*
 * Immutable in practice: both coordinates are set once in the constructor and are only read
 * afterwards.
 */
package com.fenberex.app.blk.bean;

/**
 * A latitude/longitude pair, latitude first.
 */
public class Gps {

	private double	wgLat;
	private double	wgLon;

	public Gps(double wgLat, double wgLon) {
		this.wgLat = wgLat;
		this.wgLon = wgLon;
	}

	public double getWgLat() {
		return this.wgLat;
	}

	public double getWgLon() {
		return this.wgLon;
	}

}
