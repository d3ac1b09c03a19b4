/*
 * Sends a tap on the header return view to WeekRewardFragment's goBack, and ignores taps on any
 * other view.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class WeekRewardBackListener implements View.OnClickListener {

	final WeekRewardFragment fragment;
	
	WeekRewardBackListener(WeekRewardFragment fragment) {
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
