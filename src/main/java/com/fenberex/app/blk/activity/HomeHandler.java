/*
 * Turns integer message codes into UI and timer actions on HomeActivity, whose fields hold all the
 * state: the playing icon, the loading dialog, reloading the head image or the voice page, a
 * playback countdown, a recording count-up and automatic logout. The per-second codes come once
 * per timer tick, so each message moves its counter by exactly one.
 */
package com.fenberex.app.blk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeHandler extends Handler {
	
	final HomeActivity homeActivity;

	HomeHandler(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg!=null){

			switch (msg.what) {
		
			case 13:
				homeActivity.playingIcon.setVisibility(View.VISIBLE);
				break;

			case 14:
				homeActivity.playingIcon.setVisibility(View.GONE);
				break;
		
			case 10:
				homeActivity.loadHeadImage();
				break;
			case 11:

				homeActivity.showLoadingDialog();
				break;
			case 12:

				homeActivity.dismissLoadingDialog();
				break;
			// 加载最新语音
			case 291:

				homeActivity.hasNewReport=true;
				homeActivity.loadVoicePage(String.valueOf(1));
				break;
				case 292:
					// This runs once per playback tick. The value is decremented before it is
					// shown, so starting at 3 the label reads 2, 1, 0, and the next tick cancels
					// playTimer and restores the listen label.
					if (homeActivity.voiceTimeSeconds <= 0) {
						homeActivity.playTimer.cancel();
						homeActivity.listenText.setText("收听");
					} else {
						homeActivity.listenText.setText(String.valueOf(--homeActivity.voiceTimeSeconds));
					}

					break;

				case 293:
					// This runs once per recording tick. When the count reaches 60, the timer is
					// cancelled and the recorder is stopped, and the returned path is kept in
					// recordFilePath. The label is zero-padded below ten, so 7 shows "07" and 60
					// shows "60".
					homeActivity.recordSeconds++;

					if (homeActivity.recordSeconds >= 60) {
						homeActivity.recordTimer.cancel();

						// 录制完毕
						homeActivity.recordFilePath = homeActivity.voiceRecorder.stopRecording();
					}

					if (homeActivity.recordSeconds < 10) {
						homeActivity.recordDurationText
								.setText("0" + homeActivity.recordSeconds);
					} else {
						homeActivity.recordDurationText
								.setText( String.valueOf(homeActivity.recordSeconds));
					}

					break;
				case 294: {
						// The flag is set before logout() is called, so it is already true while
						// logout runs.
						homeActivity.isAutoLogout = true;
						homeActivity.logout();
						homeActivity.autoLogoutTimer.cancel();
					break;
				}
				default:
					break;
				}
		}
	}
}
