/*
 * Caches the widgets of one request-message row, so RequestMessageAdapter looks them up once per
 * inflated row and reuses them through the view tag.
 */
package com.fenberex.app.blk.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AudioViewHolder {
	public ImageView headImageView; // 头像
	public ImageView otherHeadImageView; // 其他headImageView
	public TextView nicknameView;
	public TextView timeView;
	public TextView idView;
	public TextView statusView; // 请求状态
	public LinearLayout statusContainer; // 状态容器
}
