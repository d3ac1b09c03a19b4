/*
 * Holds at most one MediaPlayer: play releases the old one before making the next, and stop
 * releases it and clears the field. The completion listener is stored and handed to each new
 * player. Set it before play for it to apply to that file.
 */
package com.fenberex.app.blk.io;

import android.media.MediaPlayer;

/**
 * Plays one voice file at a time, from a local path or a URL.
 */
public class AudioPlayer {

	private MediaPlayer player;
	private MediaPlayer.OnCompletionListener completionListener;

	public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
		this.completionListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		this.completionListener = listener;
	}

	/**
	 * Stops what is playing and starts path. Returns its duration in ms, or 0 when it cannot be
	 * played.
	 */
	public int play(String path) {
		stop();
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.setOnCompletionListener(completionListener);
			// prepare is synchronous, so play blocks the calling thread until the file or URL is
			// ready.
			player.prepare();
			player.start();
			return player.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed player is released, so player is null again when 0 is returned.
			stop();
			return 0;
		}
	}

	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
