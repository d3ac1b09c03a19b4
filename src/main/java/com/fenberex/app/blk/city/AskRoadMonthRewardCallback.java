/*
 * HTTP callback for one month's ask-road rewards. monthIndex is fixed at construction, so the
 * result is applied to the month that was requested, and messages 11 and 12 to HomeActivity's
 * uiHandler bracket the request. An error code of "0" with a list passes it to onRewardsLoaded. A
 * null list toasts that the month has no earnings, and any other code or a failure toasts a retry
 * hint.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.io.ResponseParser;

import java.util.List;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class AskRoadMonthRewardCallback extends TextResponseListener {

	final AskRoadRewardFragment fragment;
	private int monthIndex;
	
	public AskRoadMonthRewardCallback(AskRoadRewardFragment fragment, int monthIndex) {
		this.fragment = fragment;
		this.monthIndex = monthIndex;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		String errorCode = ResponseParser.getErrorCode(responseBody);
		if (errorCode.equals("0")) {
			List<RewardNum> list = ResponseParser.parseNestedRewardList(responseBody);
			if (list == null) {
				ToastUtil.show("这个月没有收益哦");
			} else {
				AskRoadRewardFragment.onRewardsLoaded(fragment, monthIndex, list);
			}
		} else {
			ToastUtil.show("获取数据失败，稍后再试");
		}
	}

	@Override
	public void onFailure(int statusCode, String responseBody,
			Throwable statusText) {
		ToastUtil.show("获取数据失败，稍后再试");
	}
	
	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}
}
