/*
 * HTTP callback for the account-detail fragment. It brackets each request with show and hide
 * messages to HomeActivity's uiHandler, closes any pull-to-refresh in progress, and routes a
 * successful response by the fragment's requestType.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;

class AccountDetailCallback extends TextResponseListener {

	final AccountDetailFragment fragment;

	AccountDetailCallback(AccountDetailFragment fragment) {
		this.fragment = fragment;
	}

	// 11：显示加载对话框
	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler
				.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		// The layout is closed with code 0 only for error code "0"; any other code leaves
		// refreshing set and the layout unclosed.
		if (errorCode.equals("0") && fragment.refreshing) {
			fragment.refreshLayout
					.refreshFinish(0);
			fragment.refreshLayout
					.loadmoreFinish(0);
			fragment.refreshing = false;
		}
		// requestType is read when the response arrives, so a request started later can change the
		// routing of this one.
		switch (fragment.requestType) {
		case 10:
			fragment.onDetailLoaded(errorCode, response);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable t) {
		if (fragment.refreshing) {
			fragment.refreshLayout.refreshFinish(1);
			fragment.refreshLayout.loadmoreFinish(1);
			fragment.refreshing = false;
		}
	}

	// 12：隐藏加载对话框
	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler
				.sendEmptyMessage(12);
	}

}
