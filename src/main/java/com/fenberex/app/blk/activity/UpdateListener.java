/*
 * Routes the Umeng update result for SplashActivity: status 0 installs the dialog button listener,
 * statuses 1 to 3 go on to login, and any other status toasts a network error and finishes the
 * splash screen.
 */
package com.fenberex.app.blk.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
    final UpdateCheckTask task;
    private final String enforceUpdate;

    UpdateListener(UpdateCheckTask updateCheckTask, String str) {
        this.task = updateCheckTask;
        this.enforceUpdate = str;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                // For status 0 the outcome is left to UpdateDialogButtonListener, which receives
                // enforceUpdate.
                UmengUpdateAgent.setDialogListener(new UpdateDialogButtonListener(this, enforceUpdate));
                return;
            case 1:
                task.activity.enterLogin();
                return;
            case 2:
                task.activity.enterLogin();
                return;
            case 3:
                task.activity.enterLogin();
                return;
            default:
                Toast.makeText(task.activity, "网络连接不好，请稍后再试", Toast.LENGTH_SHORT).show();
                task.activity.finish();
                return;
        }
    }
}
