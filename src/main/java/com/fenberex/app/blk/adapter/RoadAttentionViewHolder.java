/*
 * Plain holder with public fields and no constructor logic; every field is null until the code
 * that inflates the row assigns it.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one road row, kept as the row's tag. attentionIdText is empty for roads
 * that are not followed.
 */
class RoadAttentionViewHolder {
    public TextView nameText;
    public TextView roadIdText;
    public TextView attentionIdText; //关注id
    public ImageView attentionIcon;//关注图标

}
