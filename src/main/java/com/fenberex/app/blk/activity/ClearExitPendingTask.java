/*
 * Timer callback that ends HomeActivity's exit-pending window; the flag is written from the timer
 * thread, not the UI thread.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that resets exitPending on the activity when the timer fires.
 */
class ClearExitPendingTask extends TimerTask {
    final HomeActivity activity;

    ClearExitPendingTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
