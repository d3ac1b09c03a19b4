/*
 * Timer callback for HomeActivity's recording count. It reads recordSeconds but never changes it,
 * so ticks keep posting until something else raises the value to 60.
 */
package com.fenberex.app.blk.activity;

import java.util.TimerTask;

class RecordCountTask extends TimerTask {
    final HomeActivity activity;

    RecordCountTask(HomeActivity activity) {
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
