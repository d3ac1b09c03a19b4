/*
 * Closes RegistActivity on any click of the attached view, without checking the view's id.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class RegistFinishClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistFinishClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
