package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that only posts message 292 to uiHandler.
 */
class Tick292Task extends TimerTask {
    final HomeActivity activity;

    Tick292Task(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(292);
    }
}
