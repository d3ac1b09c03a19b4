/*
 * Delivers FetchThread results to a LoadCallback on the thread whose Looper the handler was
 * created on, and ignores messages other than what 0.
 */
package com.fenberex.app.blk.io;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
		private final LoadCallback callback;

		CallbackHandler(LoadCallback callback) {
			super();
			this.callback = callback;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Message 0 carries the fetched drawable.
			case 0:
				callback.onLoaded((Drawable) msg.obj);
				break;
			}

		}
	}
