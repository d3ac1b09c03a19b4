/*
 * Record button handler for HomeActivity: it refuses while playback is active, opens the help
 * dialog when not recording and pendingRoadId is set, and otherwise calls checkAuthStatus.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import library.util.ToastUtil;
import library.util.ValidationUtil;

class RecordButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    RecordButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isPlaybackActive) {
            ToastUtil.show("亲爱哒，录音和播放不能同时进行哦");
        } else if (!activity.isRecording) {
            if (!ValidationUtil.isEmpty(HomeActivity.pendingRoadId)) {
                activity.showHelpDialog();
            } else {
                activity.checkAuthStatus();
            }
        } else {
            // While recording, the click goes to checkAuthStatus regardless of pendingRoadId.
            activity.checkAuthStatus();
        }
    }
}
