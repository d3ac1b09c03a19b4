/*
 * Acts only on message code 0x1256, the code AutoRefreshTask sends: it switches the shared mode to
 * ask-road (voiceType 2) and reloads that list from page 1.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.activity.HomeActivity;

class ReloadHandler extends Handler {
	final MessageFragment fragment;
	
	ReloadHandler(MessageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0x1256) {
			HomeActivity.voiceType = 2;
			MessageFragment.startLoad(HomeActivity.voiceType);
		}
	}
}
