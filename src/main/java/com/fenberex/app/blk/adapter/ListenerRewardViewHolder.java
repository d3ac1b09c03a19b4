/*
 * Caches a reward row's name and count views, with the adapter that created the row.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

public class ListenerRewardViewHolder {
	TextView nameView;
	TextView countView;
	final ListenerRewardAdapter adapter;
	public ListenerRewardViewHolder(ListenerRewardAdapter adapter) {
		this.adapter = adapter;
	}
}
