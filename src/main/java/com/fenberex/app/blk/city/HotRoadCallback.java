/*
 * HTTP callback for HotRoadFragment's requests. On success it routes by the request type captured
 * at construction to the hot-road, add-attention or delete-attention handler. A failure toasts the
 * exception's message. Start and finish do nothing, so no loading dialog appears.
 */
package com.fenberex.app.blk.city;

import android.widget.TextView;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class HotRoadCallback extends TextResponseListener {

	final HotRoadFragment fragment;
	// 发出请求时的类型和选中的行，后发的请求不会改掉
	final int requestType;
	final TextView selectedRoadIdView;

	HotRoadCallback(HotRoadFragment fragment) {
		this.fragment = fragment;
		this.requestType = fragment.requestType;
		this.selectedRoadIdView = fragment.selectedRoadIdView;
	}

	@Override
	public void onStart() {

	}

	// 12：热门道路，15：新增关注，16：删除关注
	@Override
	public void onSuccess(int statusCode, String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		switch (requestType) {
		case 12:
			fragment.handleHotRoads(errorCode, response);
			break;
		case 15:
			fragment.handleAddRoadResult(errorCode, response);
			break;
		case 16:
			fragment.handleDeleteResult(errorCode, response, selectedRoadIdView);
			break;

		default:
			break;
		}

	}

	@Override
	public void onFailure(int statusCode, String response, Throwable t) {
		// getMessage may return null, and that value is passed to the toast as it is.
		ToastUtil.show(t.getMessage());
	}

	@Override
	public void onFinish() {

	}
}
