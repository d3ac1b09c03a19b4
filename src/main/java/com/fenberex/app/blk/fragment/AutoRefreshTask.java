/*
 * Timer task that runs on the timer's own thread and posts the reload message to the fragment's
 * handler, except while the fragment is flagged hidden.
 */
package com.fenberex.app.blk.fragment;

import java.util.TimerTask;

class AutoRefreshTask extends TimerTask{
	final MessageFragment fragment;
	
	AutoRefreshTask(MessageFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void run() {
		if (!fragment.hidden)
			fragment.timerHandler.sendEmptyMessage(0x1256);
	}
}
