package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;

class AlbumItemBackClickListener implements View.OnClickListener {
    final AlbumItemActivity activity;

    AlbumItemBackClickListener(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reopens the album list, which BucketClickListener finished before opening this
        // screen.
        activity.finish();
        var intent = new Intent(activity, AlbumsActivity.class);
        activity.startActivity(intent);
    }
}
