/*
 * Handles the app's internal message broadcast for HomeActivity: the "message" extra is parsed as
 * JSON and its "type" picks the reaction. Types "3" and "9" set the static HomeActivity.voiceType
 * to 1 or 2, start MessageFragment loading for it and show the playing icon. Type "7" writes a
 * gift line into scrollText and restarts its scrolling. Other types are ignored, and a JSON error
 * is only printed.
 */
package com.fenberex.app.blk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenberex.app.blk.fragment.MessageFragment;
import library.util.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 接收推送消息
public class MessageReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	public MessageReceiver(HomeActivity parentActivity) {
		super();
		activity = parentActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if ("com.fenberex.app.blk.MESSAGE_RECEIVED_ACTION".equals(intent
					.getAction())) {
				String message = intent.getStringExtra("message");
				String type = new JSONObject(message).getString("type");
				if (type.equals("3")) {
					String extras = intent.getStringExtra("extras");
					StringBuilder showMsg = new StringBuilder();
					showMsg.append("message : " + message + "\n");
					if (!ValidationUtil.isEmpty(extras)) {
						showMsg.append("extras : " + extras + "\n");
					}
					
					HomeActivity.voiceType = 1;
					MessageFragment.startLoad(HomeActivity.voiceType);
					activity.playingIcon.setVisibility(View.VISIBLE);

				} else if (type.equals("7")) {
					// optString with a null fallback yields null for a missing key, which selects
					// the default text below.
					String user = new JSONObject(message).optString("listenerName", null);
					String gift = new JSONObject(message).optString("name", null);
					// getString throws when "time" is missing, so such a type 7 message jumps to
					// the catch and changes no text.
					new JSONObject(message).getString("time");

					if (user == null || gift == null) {
						activity.scrollText.setText("加油哦，小伙伴心情好还会有奖励呢");
					} else {
						activity.scrollText.setText(user + "送你" + gift);
					}

					activity.scrollText.init(activity.getWindowManager());
				} else if (type.equals("9")) {
					HomeActivity.voiceType = 2;
					MessageFragment.startLoad(HomeActivity.voiceType);
					activity.playingIcon.setVisibility(View.VISIBLE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
