/*
 * Caches a road row's name, id and icon views for reuse.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RoadViewHolder {
  public TextView nameView;
  public TextView idView;
  public ImageView iconView;
}
