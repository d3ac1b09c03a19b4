/*
 * Finishes ChoseCityActivity on any click of the view it is attached to, whatever that view's id.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {
    final ChoseCityActivity activity;

    CityBackClickListener(ChoseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
