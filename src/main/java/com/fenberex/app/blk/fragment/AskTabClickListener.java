/*
 * Handles a tap on the ask tab: restyles both tabs to mark ask as active, sets the shared
 * voiceType to 2, and restarts ask-road paging with an empty list and a fresh adapter before
 * requesting page 1, since loadAskRoads pre-increments askPage from 0.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;

import com.fenberex.app.blk.adapter.RequestMessageAdapter;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.bean.RequestMessageInfo;

import java.util.ArrayList;

class AskTabClickListener implements View.OnClickListener{
	final MessageFragment fragment;
	
	AskTabClickListener(MessageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.selectedIndex = 0;
		fragment.listenTab.setTextSize(15);
		fragment.askTab.setTextSize(18);
		fragment.askTab.getPaint().setFakeBoldText(true);
		fragment.listenTab.getPaint().setFakeBoldText(false);
		HomeActivity.voiceType = 2;
		fragment.askRoadItems = new ArrayList<RequestMessageInfo>();
		fragment.askAdapter = new RequestMessageAdapter(fragment.activity, fragment.helpClickListener);
		fragment.askPage = 0;
		fragment.loadAskRoads();
	}
}
