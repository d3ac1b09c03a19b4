/*
 * Fires on the Timer's background thread. Each run therefore posts a FindPasswordTimerRunnable
 * through UiUtil.runOnUiThread instead of calling the activity directly.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

import library.util.UiUtil;

class FindPasswordTimerTask extends TimerTask {

	final FindPasswordActivity	activity;

	FindPasswordTimerTask(final FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UiUtil.runOnUiThread(new FindPasswordTimerRunnable(this));
	}

}
