/*
 * Routes RoadFragment responses by the requestType copied in the constructor: 11 to onRoadsLoaded,
 * 16 to onDeleteResult, and any other value is ignored. onStart and onFinish bracket each request
 * by clearing and setting roadFragment.requestFinished, which RoadClickListener checks.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;

class RoadRequestCallback extends TextResponseListener {
	final RoadFragment roadFragment;
	/**
	 * Copied once, so a request sent later cannot change where this answer goes.
	 */
	final int requestType;

	RoadRequestCallback(RoadFragment roadFragment) {
		this.roadFragment = roadFragment;
		this.requestType = roadFragment.requestType;
	}

	/**
	 * Failures are silent. requestFinished still depends on onFinish to become true again.
	 */
	@Override
	public void onFailure(int statusCode, String message, Throwable e) {

	}

	@Override
	public void onStart() {
		// The flag is shared by every request of the fragment, so it reflects the latest onStart
		// or onFinish call.
		roadFragment.requestFinished = false;
	}

	@Override
	public void onSuccess(int statusCode, String json) {
		// The error code is parsed once, and the raw json is passed on for the handler's own
		// parsing.
		String errorCode = ResponseParser.getErrorCode(json);

		switch (requestType) {
		case 11:
			roadFragment.onRoadsLoaded(errorCode, json);
			break;

		case 16:
			roadFragment.onDeleteResult(errorCode, json);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFinish() {
		roadFragment.requestFinished = true;
	}
}
