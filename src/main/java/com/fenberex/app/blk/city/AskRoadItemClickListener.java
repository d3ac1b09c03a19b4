/*
 * Opens the ask-road earnings detail for a tapped row of the weekly ask-road list after storing
 * that row's time in a static field of HomeActivity.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;

class AskRoadItemClickListener implements AdapterView.OnItemClickListener {

	final WeekAskRoadRewardFragment fragment;
	
	AskRoadItemClickListener(WeekAskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the fragment's rewardList, which AskRoadRewardCallback also hands
		// to the adapter, so row 3 on screen is element 3 of that list.
		HomeActivity.roadEarnDate = fragment.rewardList.get(position).getTime();
		fragment.replaceFragment(R.id.tab_content, new RoadEarnFragment());
	}

}
