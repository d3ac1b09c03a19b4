/*
 * Callback for a tap on a road row's attention icon; it receives the whole row view.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

public interface OnRoadClickListener {
    void onRoadClick(View view);
}
