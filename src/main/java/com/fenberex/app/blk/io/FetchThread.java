/*
 * Fetches one URL off the calling thread and stores the result, null on failure, in
 * DrawableLoader's cache under the class lock. It then posts the result to the handler as message
 * 0.
 */
package com.fenberex.app.blk.io;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class FetchThread extends Thread {
		private final String url;
		private final Handler handler;

		FetchThread(String url, Handler handler) {
			super();
			this.url = url;
			this.handler = handler;
		}

		@Override
		public void run() {
			super.run();

			Drawable drawable = DrawableLoader.fetchDrawable(this.url);
			synchronized (DrawableLoader.class) {
				DrawableLoader.drawableCache.put(url, new SoftReference<Drawable>(drawable));
			}
			Message msg = handler.obtainMessage(0, drawable);
			handler.sendMessage(msg);

		}
	}
