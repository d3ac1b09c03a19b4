/*
 * Runs when the media player finishes, but only if a voice clip was marked as playing. It stops
 * the player, clears both playing flags, cancels playTimer and restores the listen label, leaving
 * the same end state as the home handler's countdown reaching zero.
 */
package com.fenberex.app.blk.activity;

import android.media.MediaPlayer;

 class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final HomeActivity homeActivity;

	PlaybackCompletionListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (homeActivity.isPlayingVoice) {
			homeActivity.audioPlayer.stop();
			homeActivity.isPlayingVoice = false;
			homeActivity.isPlaybackActive = false;
			// 停止更新播放时间
			homeActivity.playTimer.cancel();
			homeActivity.listenText.setText("收听");
		}
	}
}
