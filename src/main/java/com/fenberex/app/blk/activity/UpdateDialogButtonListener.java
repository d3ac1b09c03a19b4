/*
 * Handles the Umeng update dialog buttons, acting only on status 6 and using the enforceUpdate
 * config value.
 */
package com.fenberex.app.blk.activity;

import android.app.AlertDialog;

import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogButtonListener implements UmengDialogButtonListener {
    final UpdateListener listener;
    private final String enforceUpdate;

    UpdateDialogButtonListener(UpdateListener updateListener, String str) {
        this.listener = updateListener;
        this.enforceUpdate = str;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            case 6:
                // With "1" a dialog says the update is required and offers only an exit button;
                // with "2" the user goes on to login; any other value does nothing.
                if ("1".equals(enforceUpdate)) {
                    new AlertDialog.Builder(listener.task.activity).setTitle("升级信息").setMessage("此版本必须更新后才能使用，谢谢").setPositiveButton("退出", new UpdateExitClickListener(this)).create().show();
                    return;
                } else if ("2".equals(enforceUpdate)) {
                    listener.task.activity.enterLogin();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
