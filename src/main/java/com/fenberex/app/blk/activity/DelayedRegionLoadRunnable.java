package com.fenberex.app.blk.activity;

/**
 * Calls tickCountdown on the task's activity; DelayedRegionLoadTask posts it to the UI thread.
 */
class DelayedRegionLoadRunnable implements Runnable {
    final DelayedRegionLoadTask task;

    DelayedRegionLoadRunnable(DelayedRegionLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.tickCountdown();
    }
}
