/*
 * Caches the icon and the road name, road ID and attention ID labels of one attention row.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AttentionViewHolder {
    public ImageView icon;
    public TextView nameText;
    public TextView roadIdText;
    public TextView attentionIdText;
}
