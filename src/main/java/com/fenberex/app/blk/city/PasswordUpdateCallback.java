/*
 * Takes the password-update reply, pulls out its error code and passes it to
 * ChangePasswordFragment.handleUpdateResult when the fragment's requestType is 102. A failed
 * request shows the throwable's message instead.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class PasswordUpdateCallback extends TextResponseListener {

	final ChangePasswordFragment fragment;

	PasswordUpdateCallback(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		// requestType chooses how the reply is handled; only 102 is acted on, and other values
		// drop the reply.
		switch (fragment.requestType) {
		case 102:
			fragment.handleUpdateResult(errorCode);
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailure(int statusCode, String response, Throwable t) {
		ToastUtil.show(t.getMessage());
	}

	@Override
	public void onFinish() {

	}

}
