package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that resets exitPending on the activity when the timer fires.
 */
class ClearRecordingFlagTask extends TimerTask {
    final HomeActivity activity;

    ClearRecordingFlagTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
