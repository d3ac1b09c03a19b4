package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberex.app.blk.widget.CircleImageView;

/**
 * Caches every child view of a message row, so a recycled row is rebound without findViewById. It
 * also keeps the adapter that built it.
 */
class MessageViewHolder {
	CircleImageView sendHeadImage;
    CircleImageView receiveHeadImage;
	ProgressBar progressBar;
	ImageView playIcon;
	ImageView retryIcon;
	TextView audioIdView;
	TextView audioStatusView;
	TextView audioFileView;
	TextView createTimeView;
	TextView senderNameView;
	/** The avatar URL of the message the row shows now; a late load of another is not shown. */
	String headPic;
	final MessageAdapter adapter;
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
