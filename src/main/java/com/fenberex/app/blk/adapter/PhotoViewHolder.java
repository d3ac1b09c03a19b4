/*
 * Caches a photo row's image view and detail-id text across getView calls.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoViewHolder {
	public ImageView photoView;
	public TextView detailIdView;
}
