/*
 * Handles the response that gives the date range of AskRoadRewardFragment's ask-road rewards. It
 * stores startTime and endTime, rebuilds the month list, and then either shows the empty text or
 * attaches the expandable adapter. onStart and onFinish send messages 11 and 12 to HomeActivity's
 * uiHandler around the request.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.RewardExpandableAdapter;
import com.fenberex.app.blk.io.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import library.http.TextResponseListener;
import library.util.ValidationUtil;

class MonthRangeCallback extends TextResponseListener {

	final AskRoadRewardFragment fragment;
	
	MonthRangeCallback(AskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		// This uses the same 11 and 12 pair as WalletDataCallback, with 12 sent from onFinish.
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		String errorCode = ResponseParser.getErrorCode(responseBody);
		if ("0".equals(errorCode)) {
			String str = ResponseParser.getResult(responseBody);
			try {
				// The result field is parsed as its own JSON object, and optString gives an empty
				// string rather than null when a key is missing.
				JSONObject json = new JSONObject(str);
				fragment.startTime = json.optString("startTime");
				fragment.endTime = json.optString("endTime");
				// 构建用于设置展开列表的月列表
				fragment.buildMonthList();
				// 判断是否有数据 
				if (ValidationUtil.isEmpty(fragment.startTime)) {
					// 没有数据显示文字
					TextView inflater = ((TextView)fragment.rootView.findViewById(R.id.city_month_empty));
					inflater.setVisibility(View.VISIBLE);
				} else {
					// 有数据则设置适配器
					if (fragment.adapter == null) {
						// The adapter is created only on the first successful range and then
						// reused, but it is set on the list again on every success.
						fragment.adapter = new RewardExpandableAdapter(fragment.context, fragment.months, fragment.monthlyRewards, fragment.monthlyTotals);
					}
					fragment.listView.setAdapter(fragment.adapter);
				}
			} catch (JSONException e) { 
				// A malformed result is only logged, leaving both the empty text and the adapter
				// as they were. A non-zero code and onFailure also show nothing to the user.
				e.printStackTrace();
			}
		} 
	}

	@Override
	public void onFailure(int statusCode, String responseBody,
			Throwable statusText) {
	}
	
	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}

}
