/*
 * Converts latitude/longitude pairs among the three coordinate systems named in the methods.
 * wgs84ToGcj02 adds an offset built from transformLat and transformLon. gcj02ToWgs84 inverts that
 * offset approximately, and bd09ToGcj02 undoes a shift done in polar form; bd09ToWgs84 chains
 * these two. Points outside a fixed longitude/latitude box skip the offset and come back
 * unchanged.
 */
package com.fenberex.app.blk.io;

import com.fenberex.app.blk.bean.Gps;

public class CoordinateConverter {
	// 坐标转换相关常量.
	public static double pi = 3.14159265358979324;
	/**
	 * Used as the radius and ee as the squared eccentricity when wgs84ToGcj02 turns its offsets
	 * into degrees; both are public and non-final, so a change affects every later conversion.
	 */
	public static double semiMajorAxis = 6378245.0;
	public static double ee = 0.00669342162296594323;

	/**
	 * 传入x, y 经纬度即可换算出相应的wgs84坐标
	 */
	public static Gps gcj02ToWgs84(double latGcj02, double lonGcj02) {
		// One-step inverse: the offset d = f(p) - p is taken as nearly equal at the true point, so
		// result = p - d = 2p - f(p); outside the box f(p) = p, so (40, 10) gives back (40, 10).
		Gps mObject = wgs84ToGcj02(latGcj02, lonGcj02);
		double wgs84Lon = 2 * lonGcj02 - mObject.getWgLon();
		double wgs84Lat = 2 * latGcj02 - mObject.getWgLat();
		return new Gps(wgs84Lat, wgs84Lon);
	}

	public static Gps bd09ToGcj02(double bd09_lat, double bd09_lon) {
		// Removes fixed offsets and then works in polar form: the radius and angle each get a
		// small sinusoidal correction with frequency x_pi (about 52.36) before the point is turned
		// back into longitude and latitude.
		double x_pi = pi * 3000.0 / 180.0;
		double x = bd09_lon - 0.0065;
		double y = bd09_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		double gg_lon = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		return new Gps(gg_lat, gg_lon);
	}

	public static Gps bd09ToWgs84(double bd09_lat, double bd09_lon) {
		Gps mObject = bd09ToGcj02(bd09_lat, bd09_lon);
		return gcj02ToWgs84(mObject.getWgLat(), mObject.getWgLon());
	}

	public static boolean isOutOfChina(double lat, double lon) {
		// A plain rectangle test; e.g. lon 10 fails the first check and returns true without the
		// latitude being looked at.
		if (lon < 72.004 || lon > 137.8347) {
			return true;
		}
		if (lat < 0.8293 || lat > 55.8271) {
			return true;
		}
		return false;
	}

	public static Gps wgs84ToGcj02(double wgLat, double wgLon) {
		if (isOutOfChina(wgLat, wgLon)) {
			return new Gps(wgLat, wgLon);
		}
		// Both offsets are evaluated relative to the point (105, 35); the two divisions below
		// convert them into degrees.
		double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
		double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
		double radLat = wgLat / 180.0 * pi;
		double magic = Math.sin(radLat);
		magic = 1 - ee * magic * magic;
		double sqrtMagic = Math.sqrt(magic);
		// Divides by the meridian radius a(1-ee)/(1-ee·sin²φ)^1.5 and by the parallel radius
		// a·cosφ/sqrt(1-ee·sin²φ), each multiplied by pi/180, which turns the offsets into degrees
		// of latitude and longitude.
		dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - ee)) / (magic * sqrtMagic) * pi);
		dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
		double mgLat = wgLat + dLat;
		double mgLon = wgLon + dLon;
		return new Gps(mgLat, mgLon);
	}

	public static double transformLat(double x, double y) {
		// A polynomial in the offsets plus three sine groups, each scaled by 2/3; transformLon has
		// the same shape with other coefficients and uses x where this uses y.
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y +   
		 0.2 * Math.sqrt(Math.abs(x));
		 ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		 ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
		 ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		 return ret;
	}  
	  
	public static double transformLon(double x, double y) {  
		 double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y +   
		 0.1 * Math.sqrt(Math.abs(x));
		 ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		 ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
		 ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		 return ret;
	}  
}
