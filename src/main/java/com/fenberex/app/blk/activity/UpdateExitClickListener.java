/*
 * Exit button of the update dialog: it dismisses the dialog, then reaches the activity through two
 * listener levels and a task, and finishes it.
 */
package com.fenberex.app.blk.activity;

import android.content.DialogInterface;

/**
 * "退出" of the forced-update dialog: the version may not be used, so the splash screen closes.
 */
class UpdateExitClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogButtonListener listener;

    UpdateExitClickListener(UpdateDialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.listener.task.activity.finish();
    }
}
