/*
 * Relays JPush custom messages. Only the message-received action is handled: its message and extra
 * strings are copied into a new broadcast carrying the app's own action, which MessageReceiver
 * listens for. Every other action is ignored. A missing extra is passed on as null.
 */
package com.fenberex.app.blk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * Declared in the manifest for JPush's message action; hands the push message on as the
 * broadcast MessageReceiver listens for.
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Intent msgIntent = new Intent("com.fenberex.app.blk.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
			msgIntent.putExtra("extras", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			context.sendBroadcast(msgIntent);
		}
	}
}
