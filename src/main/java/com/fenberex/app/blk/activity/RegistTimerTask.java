/*
 * Timer task behind RegistActivity's countdown; each tick posts a fresh RegistTimerRunnable and
 * changes nothing itself.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

import library.util.AppUtil;

class RegistTimerTask extends TimerTask {
    final RegistActivity activity;

    RegistTimerTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads cannot touch views, so tickCountdown is posted to the UI thread.
        AppUtil.runOnUiThread(new RegistTimerRunnable(this));
    }
}
