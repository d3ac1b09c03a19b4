/*
 * Caches one image row's ImageView and keeps a reference to its adapter.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;

class ImageViewHolder {
  ImageView imageView;
  final ImageListAdapter adapter;
  
  ImageViewHolder(final ImageListAdapter adapter) {
    this.adapter = adapter;
  }
}
