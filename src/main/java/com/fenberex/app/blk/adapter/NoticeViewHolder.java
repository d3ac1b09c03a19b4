/*
 * Caches the content label of one notice row for reuse when the row is recycled.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class NoticeViewHolder {
    TextView contentText;
}
