/*
 * Switches MessageFragment to its listen tab. It sets selectedIndex 0, makes the listen label
 * larger and bold and the ask label smaller and plain, and sets HomeActivity.voiceType to 1. It
 * then starts over with a fresh message list, adapter and page counter.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.MessageAdapter;

import java.util.ArrayList;

class ListenerTabClickListener implements View.OnClickListener {
	final MessageFragment owner;
	ListenerTabClickListener(MessageFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectedIndex = 0;
		owner.askTab.setTextSize(15);
		owner.listenTab.setTextSize(18);
		owner.listenTab.getPaint().setFakeBoldText(true);
		owner.askTab.getPaint().setFakeBoldText(false);
		HomeActivity.voiceType = 1;
		// The list, adapter and page are all reset before loadListenerMessages. The first load
		// therefore starts with listenerPage 0 and no earlier messages.
		owner.listenerMessages = new ArrayList<>();
		owner.listenerAdapter = new MessageAdapter(owner.context, owner.replyClickListener);
		owner.listenerPage = 0;
		owner.loadListenerMessages();
	}
}
