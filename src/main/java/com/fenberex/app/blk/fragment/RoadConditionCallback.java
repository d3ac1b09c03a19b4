/*
 * Response listener for road condition requests. It shows the activity's loading dialog on start
 * and hides it on finish. On success it stores the parsed error code and passes the body to
 * RoadConditionFragment.handleResult. It ends any running pull-down or pull-up gesture.
 */
package com.fenberex.app.blk.fragment;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import com.fenberex.app.blk.io.ResponseParser;

class RoadConditionCallback extends TextResponseListener {
	final RoadConditionFragment fragment;

	RoadConditionCallback(RoadConditionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		fragment.resultCode = ResponseParser.getErrorCode(response);
		fragment.handleResult(fragment.resultCode, response);
		// Finishes the gestures with state 0 only for code "0"; for other codes handleResult has
		// already finished them with state 1 and cleared pullRefreshing.
		if (fragment.resultCode.equals("0") && fragment.pullRefreshing) {
			fragment.pullLayout.refreshFinish(0);
			fragment.pullLayout.loadmoreFinish(0);
			fragment.pullRefreshing = false;
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable error) {
		// Toasts the error message unless the response text equals the adapter-detached string
		// exactly.
		if (!response.equals("Adapter is detached.")) {
			ToastUtil.show(error.getMessage());
		}
		if (fragment.pullRefreshing) {
			fragment.pullLayout.refreshFinish(1);
			fragment.pullLayout.loadmoreFinish(1);
			fragment.pullRefreshing = false;
		}
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.dismissLoadingDialog();
	}

}
