/*
 * Posted by showLoadingDialog after it has created loadingDialog, so run can show the dialog
 * directly.
 */
package com.fenberex.app.blk.activity;

class ShowLoadingRunnable implements Runnable {
    final BaseActivity activity;

    ShowLoadingRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.show();
    }
}
