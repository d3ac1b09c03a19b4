package com.fenberex.app.blk.adapter;

import android.view.View;

/**
 * Receives the tapped row view; its tag holds that row's SelectablePhotoViewHolder.
 */
public interface PhotoClickCallback {
	public void onItemClick(View v);
}
