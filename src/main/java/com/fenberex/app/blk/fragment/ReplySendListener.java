/*
 * Sends a reply for a listener-message row. It reads the row's audio file and audio id text views,
 * takes the account id from AppBaseApplication.userInfo, and passes them to sendReply, which posts
 * them as request 32.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.MessageAudioClickCallback;
import com.fenberex.app.blk.application.AppBaseApplication;

class ReplySendListener implements MessageAudioClickCallback {
	final MessageFragment fragment;

	ReplySendListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPlayClick(View view) {
		TextView tv_audio_path, tv_replyID;
		tv_audio_path = (TextView) view.findViewById(R.id.audio_file);
		tv_replyID = (TextView) view.findViewById(R.id.audio_id);
		String accountID = AppBaseApplication.userInfo.getAccountID();
		String replyID = tv_replyID.getText().toString();
		String audioPath = tv_audio_path.getText().toString();
		fragment.sendReply(accountID, replyID, audioPath);
	}

}
