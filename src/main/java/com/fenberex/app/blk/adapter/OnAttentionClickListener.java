/*
 * Callback for a tap on an attention row's icon; it receives the whole row view.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

public interface OnAttentionClickListener {
    void onAttentionClick(View view);
}
