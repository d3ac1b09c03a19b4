/*
 * UI-thread step of the registration countdown; it holds the task only to reach that task's
 * RegistActivity.
 */
package com.fenberex.app.blk.activity;

/**
 * Calls tickCountdown on the task's activity; RegistTimerTask posts it to the UI thread.
 */
class RegistTimerRunnable implements Runnable {
    final RegistTimerTask task;

    RegistTimerRunnable(RegistTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.tickCountdown();
    }
}
