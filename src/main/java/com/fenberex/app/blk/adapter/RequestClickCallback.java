/*
 * Receives the row view whose status area was tapped; its tag holds that row's AudioViewHolder.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

public interface RequestClickCallback {
	public void onItemClick(View v);
}
