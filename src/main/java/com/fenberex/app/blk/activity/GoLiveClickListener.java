/*
 * Click handler for a button in HomeActivity's dialog: it clears the static pending road id, runs
 * the auth check, then dismisses the dialog.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class GoLiveClickListener implements View.OnClickListener {
    final HomeActivity activity;

    GoLiveClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // pendingRoadId is static and is cleared before checkAuthStatus runs.
        HomeActivity.pendingRoadId = null;
        activity.checkAuthStatus();
        activity.dialog.dismiss();
    }
}
