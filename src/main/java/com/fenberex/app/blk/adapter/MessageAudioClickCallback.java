/*
 * Receives retry taps from message rows, given the tapped row's whole view.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

public interface MessageAudioClickCallback {
	public void onPlayClick(View view);
}
