/*
 * Fills StatisticsFragment from the statistics response: bars through a new HistogramAdapter, and
 * text fields from the base data. onStart and onFinish send messages 11 and 12 to the host
 * activity's uiHandler around the request. onFinish also calls getLoadResult on the fragment.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.adapter.HistogramAdapter;
import com.fenberex.app.blk.bean.BaseData;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

// 获取统计资料回调
class StatisticsCallback extends TextResponseListener {
	final StatisticsFragment fragment;

	StatisticsCallback(StatisticsFragment statisticsFragment) {
		fragment = statisticsFragment;
	}

	@Override
	public void onStart() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(int arg0, String content) {
		// A non-"0" error code leaves the fragment untouched and shows no toast.
		if ("0".equals(ResponseParser.getErrorCode(content))) {
			fragment.statisticsData = ResponseParser
					.parseStatistics(content);
			// When the parsed data is reported empty, a retry toast shows and no view changes.
			if (ValidationUtil.isEmpty(fragment.statisticsData)) {
				ToastUtil.show("获取数据失败，请重新获取");
			} else {// 成功获取统计资料
				// 柱状图
				fragment.statisticsAdapter = new HistogramAdapter(fragment.getActivity(),
						fragment.statisticsData.getGrow());
				fragment.statisticsList.setAdapter(fragment.statisticsAdapter);
				fragment.statisticsAdapter.notifyDataSetChanged();
				// 数字信息
				BaseData base = fragment.statisticsData.getBase();
				// Each text view takes one base field, in the pairing written here.
				fragment.onlineCountText.setText(base.getFansCount());
				fragment.playCountText.setText(base.getUserCount());
				fragment.favoriteCountText.setText(base.getTopicCount());
				fragment.shareCountText.setText(base.getReplyCount());
				fragment.downloadCountText.setText(base.getCoverCount());
				fragment.commentCountText.setText(base.getForwardCount());
				fragment.statsHeaderText.setText(base.getWealthVal());
			}
		}
	}

	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
		// Only shows a toast, and the fragment's data stays as it was.
		ToastUtil.show("网络不太给力");
	}

	@Override
	public void onFinish() {
		fragment.homeActivity.uiHandler.sendEmptyMessage(12);
		fragment.getLoadResult();
	}
}
