/*
 * Passes a click on the status area to the adapter's callback. It sends the whole row view
 * captured at construction, whose tag carries the row's holder.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class RequestClickListener implements View.OnClickListener {

  final RequestMessageAdapter adapter;
  private final View itemView;

  RequestClickListener(final RequestMessageAdapter adapter, final View cellView) {
    this.adapter = adapter;
    this.itemView = cellView;
  }

  @Override
  public void onClick(View v) {
    adapter.callback.onItemClick(itemView);
  }
}
