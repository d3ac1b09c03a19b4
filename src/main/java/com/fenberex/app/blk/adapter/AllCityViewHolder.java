/*
 * Filled once per inflated row by AllCityListAdapter.getView and read back from the row's tag when
 * the row is reused.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

/**
 * Cached child views of one city row, kept as the row's tag.
 */
class AllCityViewHolder {
    final AllCityListAdapter adapter;
    TextView letterText;
    TextView cityNameText;
    TextView cityCodeText;

    AllCityViewHolder(AllCityListAdapter adapter){
        this.adapter = adapter;
    }
}
