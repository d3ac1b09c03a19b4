/*
 * Caches the label and check icon of one string row.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StringViewHolder {
    public TextView label;
    public ImageView checkIcon;
}
