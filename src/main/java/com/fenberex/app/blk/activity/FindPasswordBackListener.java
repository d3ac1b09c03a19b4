/*
 * Finishes the owning FindPasswordActivity on any click of the view it is attached to. It keeps no
 * other state.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FindPasswordBackListener implements OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordBackListener(final FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
