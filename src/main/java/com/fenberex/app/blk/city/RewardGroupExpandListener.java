/*
 * Keeps only one month expanded at a time and asks for a month's entries when its group opens with
 * no data.
 */
package com.fenberex.app.blk.city;

import android.widget.ExpandableListView;

import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.io.GroupDataParser;

import java.util.List;

class RewardGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final MonthlyRewardFragment fragment;

	RewardGroupExpandListener(MonthlyRewardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {// 展开某一个月的数据
		// 每次只展开一个分组
		for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
			if (i != groupPosition) {
				fragment.listView.collapseGroup(i);
			}
		}

		List<RewardNum> rewards = fragment.monthlyRewards
				.get(groupPosition);
		// An empty month sends a request. A month that stays empty is requested again on each
		// expand.
		if (rewards.size() <= 0) {// 如果该月数据不存在，则尝试从网络获取
			String month = fragment.months.get(groupPosition);
			fragment.loadMonthRewards(groupPosition,
					GroupDataParser.getYear(month),
					GroupDataParser.getMonth(month));
		}
	}
}
