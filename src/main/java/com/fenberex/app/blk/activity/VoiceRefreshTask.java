/*
 * Timer callback with no state that does nothing on the timer thread; any work is left to whatever
 * handles message 291.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

/**
 * Timer task that only posts message 291 to uiHandler.
 */
class VoiceRefreshTask extends TimerTask {
    final HomeActivity activity;

    VoiceRefreshTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(291);
    }
}
