/*
 * Holder for HistogramAdapter rows: the adapter reference is fixed when it is built, and histogram
 * stays null until assigned.
 */
package com.fenberex.app.blk.adapter;

import com.fenberex.app.blk.widget.HistogramView;

/**
 * Cached histogram view of one row, kept as the row's tag.
 */
class FansHistogramViewHolder {
    final HistogramAdapter adapter;
    HistogramView histogram;

    FansHistogramViewHolder(HistogramAdapter adapter){
        this.adapter = adapter;
    }
}
