/*
 * Forwards a tap on a message row's retry icon to the adapter's callback, passing the row view
 * captured at bind time instead of the tapped icon.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class MessageAudioClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    private final View view;
    MessageAudioClickListener(MessageAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPlayClick(view);
    }
}
