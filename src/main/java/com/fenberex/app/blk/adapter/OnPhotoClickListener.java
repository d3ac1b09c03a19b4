/*
 * Callback for a tap on a photo thumbnail; it receives the whole grid cell view.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

public interface OnPhotoClickListener {
    void onPhotoClick(View view);
}
