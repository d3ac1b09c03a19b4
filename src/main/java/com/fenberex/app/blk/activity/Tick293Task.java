package com.fenberex.app.blk.activity;

import java.util.TimerTask;

class Tick293Task extends TimerTask {
    final HomeActivity activity;

    Tick293Task(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posts 293 while recordSeconds is below 60; the tick that counts the 60th second stops the take.
        if (activity.recordSeconds < 60) {
            activity.uiHandler.sendEmptyMessage(293);
        }
    }
}
