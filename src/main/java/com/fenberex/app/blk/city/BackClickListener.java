/*
 * Sends a tap on the detail title back view to AskRoadRewardFragment's goBack, and ignores taps on
 * any other view.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

//返回点击监听
class BackClickListener implements View.OnClickListener {

	final AskRoadRewardFragment fragment;
	
	BackClickListener(AskRoadRewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_title_back:
			fragment.goBack();
			break;
		}
	}
}
