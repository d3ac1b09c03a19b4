package com.fenberex.app.blk.adapter;

import android.widget.TextView;

/**
 * Cached child views of one city row, kept as the row's tag.
 */
class CityViewHolder2 {
    final CityListAdapter2 adapter;
    TextView letterText;
    TextView cityNameText;
    TextView cityCodeText;

    CityViewHolder2(CityListAdapter2 adapter){
        this.adapter = adapter;
    }
}
