/*
 * Stores the parsed error code on the fragment and passes the whole response to handleRoadResult.
 * The activity's loading dialog is open from onStart until onFinish.
 */
package com.fenberex.app.blk.fragment;

import library.http.TextResponseListener;
import com.fenberex.app.blk.io.ResponseParser;

/**
 * Response listener for AttentionRoadFragment, shaped like RoadConditionCallback. On failure it
 * only ends a running pull with state 1 and shows no toast.
 */
class AttentionRoadCallback extends TextResponseListener {
	final AttentionRoadFragment fragment;

	AttentionRoadCallback(AttentionRoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		// Kept on the fragment, so other code there can read the last error code.
		fragment.errorCode = ResponseParser.getErrorCode(response);
		fragment.handleRoadResult(fragment.errorCode, response);
		// A successful response ends a running pull with state 0.
		if (fragment.errorCode.equals("0") && fragment.isRefreshing) {
			// Both finish calls are made because the layout ignores whichever of them does not
			// match its active state. So exactly the running refresh or load-more is ended.
			fragment.refreshLayout.refreshFinish(0);
			fragment.refreshLayout.loadmoreFinish(0);
			fragment.isRefreshing = false;
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable error) {
		if (fragment.isRefreshing) {
			fragment.refreshLayout.refreshFinish(1);
			fragment.refreshLayout.loadmoreFinish(1);
			fragment.isRefreshing = false;
		}
	}

	@Override
	public void onFinish() {
		// Dismisses the dialog that onStart opened.
		fragment.homeActivity.dismissLoadingDialog();
	}
}
