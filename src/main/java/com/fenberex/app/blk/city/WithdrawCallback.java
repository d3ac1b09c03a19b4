/*
 * Passes the withdraw reply and its error code to WithdrawFragment.handleWithdrawResult, which
 * shows the outcome and leaves the page. A failed request instead shows the throwable's message,
 * and the page stays open.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class WithdrawCallback extends TextResponseListener{
	final WithdrawFragment fragment;

	WithdrawCallback(WithdrawFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		fragment.handleWithdrawResult(response, errorCode);

	}

	@Override
	public void onFailure(int statusCode, String response, Throwable t) {
		// Unlike the success path, this does not call back().
		ToastUtil.show(t.getMessage());

	}

	@Override
	public void onFinish() {

	}
}
