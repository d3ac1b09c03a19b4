/*
 * Timer callback that does no work on the timer thread; it only queues a message, which runs on
 * uiHandler's looper.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that only posts message 294 to uiHandler.
 */
class AutoLogoutTask extends TimerTask {
    final HomeActivity activity;

    AutoLogoutTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(294);
    }
}
