package com.fenberex.app.blk.activity;

/**
 * Performs one countdown tick on the activity reached through its task, once posted to the UI
 * thread.
 */
class FindPasswordTimerRunnable implements Runnable {

	final FindPasswordTimerTask	task;

	FindPasswordTimerRunnable(final FindPasswordTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.tickCountdown();
	}

}
