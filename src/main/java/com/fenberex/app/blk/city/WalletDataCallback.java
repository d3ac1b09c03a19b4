/*
 * Receives the wallet statistics response for WalletFragment, sends uiHandler messages 11 and 12
 * around the request, and shows a toast when the request fails.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class WalletDataCallback extends TextResponseListener {

	final WalletFragment fragment;
	
	WalletDataCallback(WalletFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		String errorCode = ResponseParser.getErrorCode(responseBody);
		// Only requestType 9, which loadWalletData sets before posting, is handled, and a response
		// under any other value is dropped.
		switch (fragment.requestType) {
		case 9:
			fragment.showWalletInfo(errorCode, responseBody);
			break;
		}
	}

	@Override
	public void onFailure(int statusCode, String responseBody,
			Throwable statusText) {
		ToastUtil.show("亲,网络请求失败啦");
	}
	
	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}

}
