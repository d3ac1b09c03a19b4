package com.fenberex.app.blk.adapter;

import com.fenberex.app.blk.widget.HistogramView;

/**
 * Cached histogram view of one row, kept as the row's tag.
 */
class HistogramViewHolder3 {
    final HistogramAdapter adapter;
    HistogramView histogram;

    HistogramViewHolder3(HistogramAdapter adapter){
        this.adapter = adapter;
    }
}
