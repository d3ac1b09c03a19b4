/*
 * Forwards a tap on a photo thumbnail to the PhotoPathAdapter's OnPhotoClickListener, passing the
 * whole grid cell captured at bind time rather than the tapped image.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
    final PhotoPathAdapter adapter;
    private final View itemView;

    ItemClickListener(PhotoPathAdapter adapter,View view){
        this.adapter = adapter;
        this.itemView = view;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPhotoClick(itemView);
    }
}
