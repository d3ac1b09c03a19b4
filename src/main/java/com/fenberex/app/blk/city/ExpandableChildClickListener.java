/*
 * Opens the ask-road earnings detail for a tapped child row in AskRoadRewardFragment's month list,
 * storing that entry's time in HomeActivity.roadEarnDate before replacing the tab content.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.ExpandableListView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;

// 展开子项点击监听
class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {

	final AskRoadRewardFragment fragment;
	
	ExpandableChildClickListener(AskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// monthlyRewards holds one list per group, so groupPosition picks the month and
		// childPosition picks the entry within it.
		HomeActivity.roadEarnDate = fragment.monthlyRewards.get(groupPosition).get(childPosition).getTime();
		fragment.replaceFragment(R.id.tab_content, new RoadEarnFragment());
		// Returning false reports the click as not handled.
		return false;
	}

}
