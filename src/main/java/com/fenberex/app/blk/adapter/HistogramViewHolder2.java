package com.fenberex.app.blk.adapter;

import com.fenberex.app.blk.widget.HistogramView;

/**
 * Holds the single histogram view of a row, stored as the row's tag.
 */
class HistogramViewHolder2 {
	final RewardHistogramAdapter adapter;
	HistogramView histogramView;
	
	HistogramViewHolder2(final RewardHistogramAdapter adapter) {
		this.adapter = adapter;
	}
}
