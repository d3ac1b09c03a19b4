/*
 * Holds a present row's name and count views plus the owning adapter, and is stored in the row's
 * tag.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

public class PresentViewHolder {
	final PresentListAdapter adapter;
	TextView nameView;
	TextView countView;

	public PresentViewHolder(PresentListAdapter adapter) {
		this.adapter = adapter;
	}

}
