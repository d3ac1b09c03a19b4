/*
 * Receives the reply to a road request sent by AttentionRoadFragment and routes it by the request
 * type captured at construction: type 14 goes to onRoadsLoaded, type 15 to onAddResult, and any
 * other type is ignored.
 */
package com.fenberex.app.blk.city;

import library.http.TextResponseListener;
import library.util.ToastUtil;

import com.fenberex.app.blk.io.ResponseParser;

// 新增关注路况请求回调

class AttentionRoadCallback extends TextResponseListener {

	final AttentionRoadFragment fragment;
	// 发出请求时的类型，后发的请求不会改掉
	final int requestType;

	AttentionRoadCallback(final AttentionRoadFragment newRoadFragment) {
		super();
		this.fragment = newRoadFragment;
		// Read in the constructor, so the fragment must set requestType before building the
		// callback.
		this.requestType = newRoadFragment.requestType;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(final int statusCode, final String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		switch (requestType) {
		case 14:
			fragment.onRoadsLoaded(errorCode, response);
			break;
		case 15:
			fragment.onAddResult(errorCode, response);
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailure(final int statusCode, final String content, final Throwable error) {
		// Failure content equal to "Adapter is detached." is not shown; any other failure toasts
		// the error's message.
		if (!content.equals("Adapter is detached.")) {
			ToastUtil.show(error.getMessage());
		}
	}

	@Override
	public void onFinish() {
	}
}
