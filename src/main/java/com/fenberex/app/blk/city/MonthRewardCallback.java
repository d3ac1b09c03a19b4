/*
 * Receives one month's reward entries for MonthlyRewardFragment. It sends messages 11 and 12 to
 * the activity's uiHandler around the request. Parsed entries are passed to onRewardsLoaded along
 * with the month index given at construction.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

import java.util.List;

// 获取某个月的总收益回调
class MonthRewardCallback extends TextResponseListener {
	final MonthlyRewardFragment fragment;

	public MonthRewardCallback(MonthlyRewardFragment fragment,int monthIndex) {
		this.fragment = fragment;
		month =monthIndex;
	}

	/**
	 * Index of the month group this reply belongs to, set once in the constructor.
	 */
	private int month;

	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int arg0, String content) {
		if (ResponseParser.getErrorCode(content).equals("0")) {
			List<RewardNum> rewards = ResponseParser
					.parseNestedRewardList(content);
			// A null result only gives a toast. The group's list stays empty, so expanding the
			// group again sends a new request.
			if (rewards == null) {
				ToastUtil.show("这个月没有收益哦");
			} else {
				MonthlyRewardFragment.onRewardsLoaded(fragment, month, rewards);
			}
		} else {
			ToastUtil.show("获取数据失败，稍后再试");
		}
	}

	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
		// Failures leave the month empty, so it can be fetched again on the next expand.
		ToastUtil.show("获取数据失败，稍后再试");
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}
}
