/*
 * Holder for RewardHistogramAdapter rows: the adapter is fixed when it is built, and histogramView
 * stays null until assigned.
 */
package com.fenberex.app.blk.adapter;

import com.fenberex.app.blk.widget.HistogramView;

/**
 * Holds the single histogram view of a row, stored as the row's tag.
 */
class RewardHistogramViewHolder {
	final RewardHistogramAdapter adapter;
	HistogramView histogramView;
	
	RewardHistogramViewHolder(final RewardHistogramAdapter adapter) {
		this.adapter = adapter;
	}
}
