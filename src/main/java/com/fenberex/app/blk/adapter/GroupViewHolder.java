/*
 * Holds a group row's title view and the adapter that created it.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class GroupViewHolder {
	TextView titleView;
	final RewardExpandableAdapter adapter;
	GroupViewHolder(RewardExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
