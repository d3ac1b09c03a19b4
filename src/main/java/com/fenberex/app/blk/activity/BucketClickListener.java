/*
 * Opens one album from the album list. The tapped position picks a bucket from
 * AlbumsActivity.buckets, and that bucket travels as the "imagelist" extra to AlbumItemActivity.
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BucketClickListener implements AdapterView.OnItemClickListener {
    final AlbumsActivity activity;

    BucketClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Finishes the album list first; AlbumItemBackClickListener starts it again.
        activity.finish();
        var intent = new Intent(activity, AlbumItemActivity.class);
        // position indexes activity.buckets and assumes it matches the adapter's order.
        intent.putExtra("imagelist", activity.buckets.get(position));
        // finish only marks the activity to close, so it can still start the next screen from its
        // own context.
        activity.startActivity(intent);
    }
}
