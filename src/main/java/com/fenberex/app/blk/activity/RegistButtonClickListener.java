/*
 * Starts RegistActivity's label request when the register button is tapped; the listener keeps no
 * state of its own.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class RegistButtonClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistButtonClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestLabels();
    }
}
