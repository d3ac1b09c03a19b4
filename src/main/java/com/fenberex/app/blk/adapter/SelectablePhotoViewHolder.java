/*
 * Filled by SelectablePhotoAdapter.getView when a row is inflated, and read back from the row's
 * tag on reuse.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one photo row, found once and stored as the row's tag.
 */
class SelectablePhotoViewHolder {
	public ImageView photoView;
	public TextView detailIdView;
	public ImageView selectedMarkView;

}
