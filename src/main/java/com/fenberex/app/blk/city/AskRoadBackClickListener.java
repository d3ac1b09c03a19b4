/*
 * Sends a tap on the header return view of the weekly ask-road reward page to that fragment's
 * goBack, and ignores taps on any other view.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class AskRoadBackClickListener implements View.OnClickListener {

	final WeekAskRoadRewardFragment fragment;
	
	AskRoadBackClickListener(WeekAskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_return:
			fragment.goBack();
			break;
		}
	}
}
