/*
 * Handles the one-day reward earnings reply for DailyRewardFragment. onStart and onFinish send
 * messages 11 and 12 to the host activity's UI handler around the request. On success the parsed
 * earnings fill two lists, listener rewards and presents, each with its own adapter, and an empty
 * list shows its matching empty tip instead. When no earnings object is parsed both tips show, and
 * a non-zero error code shows a retry toast.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.DayEarningsInfo;
import com.fenberex.app.blk.bean.ListenerRewardListInfo;
import com.fenberex.app.blk.bean.PresentListInfo;
import com.fenberex.app.blk.adapter.ListenerRewardAdapter;
import com.fenberex.app.blk.adapter.PresentListAdapter;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.List;

// 打赏当日收益请求回调

class DailyRewardCallback extends TextResponseListener {

	final DailyRewardFragment fragment;

	DailyRewardCallback(final DailyRewardFragment dailyRewardFragment) {
		super();
		this.fragment = dailyRewardFragment;
	}

	@Override
	public void onStart() {
		// Paired with message 12 in onFinish; homeActivity must already be set when the request
		// starts.
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(final int statusCode, final String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		if ("0".equals(errorCode)) { // 接口请求成功
			// The two lists are handled independently; for example, rewards present but no
			// presents sets the reward adapter and shows only empty_tips_2.
			DayEarningsInfo earning = ResponseParser.parseDayEarnings(response);
			if (!ValidationUtil.isEmpty(earning)) { // 打赏信息对象不为空
				List<ListenerRewardListInfo> rewardList = earning.getListenerRewardList();
				List<PresentListInfo> presentList = earning.getPresentList();
				earning.getTotalNum();
				// Both adapters are built from the lists even when a list is empty, and are
				// replaced on each reply.
				fragment.rewardAdapter = new ListenerRewardAdapter(fragment.context, rewardList);
				fragment.presentAdapter = new PresentListAdapter(fragment.context, presentList);
				if (!ValidationUtil.isEmpty(rewardList)) {
					fragment.rewardAdapter.setRewardList(rewardList);
					fragment.rewardList.setAdapter(fragment.rewardAdapter);
				} else {
					// Empty tips are looked up in the fragment's rootView, so the reply must
					// arrive after createView has set it.
					TextView txtEmpty = (TextView) fragment.rootView.findViewById(R.id.empty_tips_1);
					txtEmpty.setVisibility(View.VISIBLE);
				}
				if (!ValidationUtil.isEmpty(presentList)) {
					fragment.presentAdapter.setPresents(presentList);
					fragment.presentList.setAdapter(fragment.presentAdapter);
				} else {
					TextView txtEmpty = (TextView) fragment.rootView.findViewById(R.id.empty_tips_2);
					txtEmpty.setVisibility(View.VISIBLE);
				}
			} else {
				TextView txtEmpty = (TextView) fragment.rootView.findViewById(R.id.empty_tips_1);
				txtEmpty.setVisibility(View.VISIBLE);
				TextView txtEmpty2 = (TextView) fragment.rootView.findViewById(R.id.empty_tips_2);
				txtEmpty2.setVisibility(View.VISIBLE);
			}
		} else {
			ToastUtil.show("获取数据失败，稍后再试");
		}

	}

	@Override
	public void onFailure(final int statusCode, final String content, final Throwable error) {
		// Transport failures toast the throwable's message and change no views.
		ToastUtil.show(error.getMessage());
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
	}
}
