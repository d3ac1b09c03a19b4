/*
 * Holds a child row's histogram bar and the adapter that created it.
 */
package com.fenberex.app.blk.adapter;

import com.fenberex.app.blk.widget.HistogramView;

class HistogramViewHolder {
	HistogramView histogram;
	final RewardExpandableAdapter adapter;
	HistogramViewHolder(RewardExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
