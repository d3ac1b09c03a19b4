/*
 * Click handler for a button in HomeActivity's dialog: it runs the activity's checkAuthStatus
 * first and only then dismisses the activity's dialog.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class AnswerRoadClickListener implements View.OnClickListener {
    final HomeActivity activity;

    AnswerRoadClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same as GoLiveClickListener, but leaves pendingRoadId set.
        activity.checkAuthStatus();
        activity.dialog.dismiss();
    }
}
