/*
 * Opens the daily reward page for a tapped entry and passes the entry's time through the static
 * HomeActivity.dailyEarnDate.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.ExpandableListView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;

class RewardChildClickListener implements ExpandableListView.OnChildClickListener {
	final MonthlyRewardFragment fragment;

	RewardChildClickListener(MonthlyRewardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, final int childPosition, long id) {
		// The positions index straight into monthlyRewards, so it must line up with the adapter's
		// groups and children.
		HomeActivity.dailyEarnDate = fragment.monthlyRewards
				.get(groupPosition).get(childPosition).getTime();
		fragment.switchFragment(R.id.tab_content,new DailyRewardFragment());
		// Returning false leaves the click unconsumed.
		return false;
	}
}
