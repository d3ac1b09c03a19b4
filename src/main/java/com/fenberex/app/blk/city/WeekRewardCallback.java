/*
 * Handles the weekly reward list response for WeekRewardFragment. Error code "0" stores the parsed
 * list, then either reveals the empty text or passes the list to the adapter and refreshes it. Any
 * other code and a failed request show the same toast.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class WeekRewardCallback extends TextResponseListener {

	final WeekRewardFragment fragment;
	
	WeekRewardCallback(WeekRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		String errorCode = ResponseParser.getErrorCode(responseBody);
		if ("0".equals(errorCode)) {
			// The new list is stored on the fragment as well as in the adapter, which keeps the
			// positions used by WeekRewardItemClickListener in line with the rows shown.
			fragment.rewardList = ResponseParser.parseRewardList(responseBody);
			// 判断是否有数据
			if (fragment.rewardList == null || fragment.rewardList.size() <= 0) {
				// 没有数据显示文字
				TextView inflater = ((TextView)fragment.rootView.findViewById(R.id.content_empty));
				// The empty text is only ever made visible here, and nothing in this callback
				// hides it again.
				inflater.setVisibility(View.VISIBLE);
			} else {
				// 有数据则设置适配器
				fragment.adapter.setRewards(fragment.rewardList);
				fragment.adapter.notifyDataSetChanged();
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
	}

}
