/*
 * Routes each CityFragment response by the requestType copied at construction: 8 to
 * onLocationResult, 7 to onHotCitiesLoaded, 13 to onCityEdited, and any other value is ignored.
 * For type 7 it also shows the host activity's loading dialog in onStart and dismisses it in
 * onFinish.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;

class CityRequestCallback extends TextResponseListener {
	final CityFragment cityFragment;
	/**
	 * Copied once, so a later request that changes cityFragment.requestType does not reroute this
	 * one.
	 */
	final int requestType;

	CityRequestCallback(CityFragment cityFragment) {
		this.cityFragment = cityFragment;
		this.requestType = cityFragment.requestType;
	}

	@Override
	public void onFailure(int statusCode, String message, Throwable e) {

	}

	@Override
	public void onStart() {
		if (requestType == 7) {
			cityFragment.homeActivity.showLoadingDialog();
		}
	}

	@Override
	public void onSuccess(int statusCode, String json) {
		// The error code is parsed once here, and the raw json is passed on so each handler parses
		// its own payload.
		String errorCode = ResponseParser.getErrorCode(json);

		// The type of the request this callback was made for.
		switch (requestType) {

		// 获取当前城市
		case 8:
			cityFragment.onLocationResult(errorCode, json);
			break;

		// 获取热门城市
		case 7:
			cityFragment.onHotCitiesLoaded(errorCode, json);
			break;

		// 修改关注城市
		case 13:
			cityFragment.onCityEdited(errorCode, json);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFinish() {
		if (requestType == 7) {
			cityFragment.homeActivity.dismissLoadingDialog();
		}
	}
}
