/*
 * Opens the daily reward detail for a tapped row of the weekly reward list, after storing that
 * row's time in HomeActivity.dailyEarnDate.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;

class WeekRewardItemClickListener implements AdapterView.OnItemClickListener {

	final WeekRewardFragment fragment;
	
	WeekRewardItemClickListener(WeekRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the fragment's rewardList, the same list WeekRewardCallback gave the
		// adapter, so the stored time belongs to the tapped row.
		HomeActivity.dailyEarnDate = fragment.rewardList.get(position).getTime();
		fragment.replaceFragment(R.id.tab_content, new DailyRewardFragment());
	}

}
