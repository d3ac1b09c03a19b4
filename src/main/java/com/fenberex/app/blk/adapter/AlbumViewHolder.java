/*
 * Caches the cover image and the name and count labels of one album row.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    public ImageView cover;
    public TextView nameText,countText;
}
