/*
 * Holder for PhotoPathAdapter items: only the adapter reference is final, and the four view fields
 * stay null until they are assigned.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one photo grid item, kept as the item view's tag.
 */
class PhotoPathViewHolder {
    final PhotoPathAdapter adapter;
    ImageView thumbnail;
    TextView caption;
    TextView pathText;
    ImageView checkMark;

    PhotoPathViewHolder(PhotoPathAdapter adapter){
        this.adapter = adapter;
    }
}
