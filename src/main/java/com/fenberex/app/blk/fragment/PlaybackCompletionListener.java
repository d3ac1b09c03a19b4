/*
 * Runs when the fragment's audio player reaches the end: clears the activity's playback flag, then
 * stops the player.
 */
package com.fenberex.app.blk.fragment;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
	final MessageFragment fragment;
	
	PlaybackCompletionListener(MessageFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		fragment.homeActivity.isPlaybackActive = false;
		fragment.audioPlayer.stop();
	}
}
