/*
 * Forwards a click to the adapter's callback. It passes the row view captured at construction, not
 * the clicked view, so the callback can reach the row's tag.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

  final SelectablePhotoAdapter adapter;
  private final View itemView;

  PhotoClickListener(final SelectablePhotoAdapter adapter, final View cellView) {
    this.adapter = adapter;
    this.itemView = cellView;
  }

  @Override
  public void onClick(View v) {
    adapter.callback.onItemClick(itemView);

  }
}
