/*
 * Caches the thumbnail, count and name views of one bucket grid cell, and keeps the adapter that
 * created it.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BucketViewHolder{
    final PhotoBucketAdapter adapter;
    ImageView thumbnail;
    TextView countText;
    TextView nameText;

    BucketViewHolder(PhotoBucketAdapter adapter){
        this.adapter = adapter;
    }
}
