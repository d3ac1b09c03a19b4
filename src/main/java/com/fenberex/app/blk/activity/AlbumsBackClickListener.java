/*
 * Closes the album list by finishing AlbumsActivity whenever its back control is tapped.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

class AlbumsBackClickListener implements View.OnClickListener {
    final AlbumsActivity activity;

    AlbumsBackClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
