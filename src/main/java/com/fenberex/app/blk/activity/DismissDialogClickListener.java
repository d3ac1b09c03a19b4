package com.fenberex.app.blk.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final HomeActivity activity;

    DismissDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same as LogoutConfirmClickListener, but leaves pendingRoadId set.
        activity.checkAuthStatus();
        activity.dialog.dismiss();
    }
}
