/*
 * Starts playback of the voice at HomeActivity.voicePath when nothing is playing. A click while
 * already playing does nothing.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import library.util.ToastUtil;

 class ListenClickListener implements View.OnClickListener {
	
	final HomeActivity homeActivity;

	 ListenClickListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}
	// 收听播放
	@Override
	public void onClick(View v) {

		// 如果没有播放则开始播放
		if (!homeActivity.isPlayingVoice) {

			if (homeActivity.isRecordingActive) {
                ToastUtil.show("亲爱哒，录音和播放不能同时进行哦");
				return;
			}
		
			// 没有上报路况不能播放
			if (!homeActivity.hasReports) {
                ToastUtil.show("当前城市微密小伙伴没有上报路况");
				return;
			}
		
			// 播放语音
			homeActivity.voiceTimeSeconds = homeActivity.audioPlayer.play(homeActivity.voicePath) / 1000 + 1;			
			// play's result is divided by 1000 and 1 is added, so 4300 gives 4 + 1 = 5 and an
			// exact 4000 also gives 5; that value starts the countdown.
			homeActivity.listenText.setText(String.valueOf(homeActivity.voiceTimeSeconds));
			homeActivity.startPlayTimer();
			homeActivity.isPlayingVoice = true;
			homeActivity.isPlaybackActive = true;		
			
		}
	}
}
