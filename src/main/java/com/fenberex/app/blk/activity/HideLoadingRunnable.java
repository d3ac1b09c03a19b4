/*
 * Posted through AppUtil.runOnUiThread by dismissLoadingDialog to dismiss the activity's
 * loadingDialog, which must be non-null.
 */
package com.fenberex.app.blk.activity;

class HideLoadingRunnable implements Runnable {
    final BaseActivity activity;

    HideLoadingRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
