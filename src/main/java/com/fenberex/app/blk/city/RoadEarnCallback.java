/*
 * Handles the one-day road earnings reply for RoadEarnFragment. Messages 11 and 12 go to the host
 * activity's UI handler at start and finish. A successful reply either shows the empty text in
 * place of the list or appends the parsed rows to the fragment's adapter and shows the list.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.bean.OneDayEarnOfRoadInfo;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

// 道路当天收益回调

class RoadEarnCallback extends TextResponseListener {

	final RoadEarnFragment fragment;

	RoadEarnCallback(final RoadEarnFragment earnFragment) {
		super();
		this.fragment = earnFragment;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(final int statusCode, final String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		if ("0".equals(errorCode)) {
			List<OneDayEarnOfRoadInfo> list = new ArrayList<OneDayEarnOfRoadInfo>();
			list = ResponseParser.parseOneDayEarnList(response);
			// An empty result hides the list and shows the empty text; the else branch does the
			// reverse, so only one of the two is ever visible after a successful reply.
			if (ValidationUtil.isEmpty(list)) {
				fragment.earnList.setVisibility(View.GONE);
				fragment.emptyText.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyText.setVisibility(View.GONE);
				fragment.earnList.setVisibility(View.VISIBLE);
				// Rows are added to the adapter created in initViews, which is then attached to
				// the list.
				fragment.earnAdapter.addEarnList(list);
				fragment.earnList.setAdapter(fragment.earnAdapter);
			}

		} else {
			// A non-zero error code only toasts and leaves the views as they were.
			ToastUtil.show("网络君不给力啦");
		}

	}

	@Override
	public void onFailure(final int statusCode, final String content, final Throwable error) {
		ToastUtil.show(error.getMessage());
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}
}
