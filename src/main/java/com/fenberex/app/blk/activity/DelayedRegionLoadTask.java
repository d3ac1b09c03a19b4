package com.fenberex.app.blk.activity;

import java.util.TimerTask;

import library.util.AppUtil;

class DelayedRegionLoadTask extends TimerTask {
    final RegistActivity activity;

    DelayedRegionLoadTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads cannot touch views, so tickCountdown is posted to the UI thread.
        AppUtil.runOnUiThread(new DelayedRegionLoadRunnable(this));
    }
}
