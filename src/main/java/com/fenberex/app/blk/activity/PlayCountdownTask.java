/*
 * Timer callback that keeps no state; each tick is only a message, so any counting happens
 * wherever uiHandler handles it.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that only posts message 292 to uiHandler.
 */
class PlayCountdownTask extends TimerTask {
    final HomeActivity activity;

    PlayCountdownTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(292);
    }
}
