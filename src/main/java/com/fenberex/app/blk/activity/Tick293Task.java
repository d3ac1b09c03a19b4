package com.fenberex.app.blk.activity;

import java.util.TimerTask;

class Tick293Task extends TimerTask {
    final HomeActivity activity;

    Tick293Task(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posts 293 only while recordSeconds is below 60; from 60 on, the tick sends nothing.
        if (activity.recordSeconds < 60) {
            activity.uiHandler.sendEmptyMessage(293);
        }
    }
}
