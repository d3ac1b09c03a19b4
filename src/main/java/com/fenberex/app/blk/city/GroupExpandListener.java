/*
 * Keeps only one month open in AskRoadRewardFragment's expandable list, and requests a month's
 * rewards when it opens with no entries loaded.
 */
package com.fenberex.app.blk.city;

import android.widget.ExpandableListView;

import com.fenberex.app.blk.io.GroupDataParser;

//展开父项监听
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final AskRoadRewardFragment fragment;
	
	GroupExpandListener(AskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		// Every other group is collapsed, so expanding group 2 while group 0 is open closes group
		// 0.
		for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
			if (i != groupPosition) {
				fragment.listView.collapseGroup(i);
			}
		}
		// A month whose list already has entries is not requested again, but an empty month is
		// requested on every expand.
		if (fragment.monthlyRewards.get(groupPosition).size() > 0) 
			return;
		// 设置日期范围
		String month = fragment.months.get(groupPosition);
		fragment.loadMonthRewards(groupPosition, GroupDataParser.getYear(month), GroupDataParser.getMonth(month));
	}
	
}
