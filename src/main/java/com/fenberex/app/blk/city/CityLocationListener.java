/*
 * Takes each fix from the LocationClient, converts its coordinates with
 * CoordinateConverter.bd09ToWgs84 and hands them as strings to CityFragment.requestCityDivision,
 * which asks the server for the matching city.
 */
package com.fenberex.app.blk.city;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fenberex.app.blk.bean.Gps;
import com.fenberex.app.blk.io.CoordinateConverter;

class CityLocationListener implements BDLocationListener {
	final CityFragment cityFragment;
	
	CityLocationListener(CityFragment cityFragment) {
		this.cityFragment = cityFragment;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		double lat = location.getLatitude();
		double lon = location.getLongitude();
		
		// The converter takes latitude then longitude, while requestCityDivision takes longitude
		// first, so the order is swapped at the call below.
		Gps ggps = CoordinateConverter.bd09ToWgs84(lat, lon);
		String gLat = String.valueOf(ggps.getWgLat());
		String gLon = String.valueOf(ggps.getWgLon());

		// 根据百度定位查询城市内码
		cityFragment.requestCityDivision(gLon, gLat);
		
	}
}
