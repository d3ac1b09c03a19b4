package com.fenberex.app.blk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;

/**
 * Routes clicks on FillVerifiedActivity by view id. The commit button calls commit, and the back
 * image finishes the activity. Any other id does nothing.
 */
class FillVerifiedClickListener implements OnClickListener {

    final FillVerifiedActivity activity;

    FillVerifiedClickListener(final FillVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_verified_status_commit:
                this.activity.commit();
                break;
            case R.id.btn_backImg:
                this.activity.finish();
                break;
            default:
                break;
        }
    }

}
