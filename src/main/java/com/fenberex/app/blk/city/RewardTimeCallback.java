/*
 * Handles the reward time range reply for MonthlyRewardFragment. It stores startTime and endTime,
 * builds the month lists, then either shows the no-data text or sets the adapter on the list. It
 * sends messages 11 and 12 to the activity's uiHandler around the request.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.RewardExpandableAdapter;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 收益时间范围回调
class RewardTimeCallback extends TextResponseListener {
	final MonthlyRewardFragment fragment;

	RewardTimeCallback(MonthlyRewardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int arg0, String content) {
		// Written this way round so a null error code is treated as a failure instead of throwing.
		if ("0".equals(ResponseParser.getErrorCode(content))) {
			String data = ResponseParser.getResult(content);
			try {
				JSONObject timeObject = new JSONObject(data);
				// optString gives an empty string for a missing key, so a reply with no range
				// builds no months and shows the no-data text.
				fragment.startTime = timeObject.optString("startTime");
				fragment.endTime = timeObject.optString("endTime");

				// 创建数据列表
				fragment.buildMonthList();
				// Only startTime is checked here. buildMonthList builds nothing unless both bounds
				// are present.
				if (ValidationUtil.isEmpty(fragment.startTime)) {// 没有收益，显示提示
					TextView noDataText = (TextView) fragment.rootView
							.findViewById(R.id.txt_no_daily_data);
					noDataText.setVisibility(View.VISIBLE);
				} else {// 展示收益
					// Created once and reused if this reply is handled again.
					if (fragment.adapter == null) {
						fragment.adapter = new RewardExpandableAdapter(
								fragment.context, fragment.months,
								fragment.monthlyRewards,
								fragment.monthlyTotals);
					}
					fragment.listView.setAdapter(fragment.adapter);
				}
			} catch (JSONException e) {
				// A malformed result is only logged. The list stays empty and no message is shown.
				e.printStackTrace();
			}
		}
	}

	/**
	 * A failure shows nothing, and onFinish still sends message 12.
	 */
	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}
}
