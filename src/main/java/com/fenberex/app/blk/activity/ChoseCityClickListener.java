/*
 * Click handler for ChoseCityActivity that finishes the activity when the chose_back_ll view is
 * tapped and ignores every other view id.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import com.fenberex.app.blk.R;

class ChoseCityClickListener implements View.OnClickListener {
    final ChoseCityActivity activity;

    ChoseCityClickListener(ChoseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chose_back_ll:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
