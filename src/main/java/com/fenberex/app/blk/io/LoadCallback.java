/*
 * Callbacks for DrawableLoader: start and end of a request, then the drawable or null.
 */
package com.fenberex.app.blk.io;

import android.graphics.drawable.Drawable;

public interface LoadCallback {

	public void onLoadStart();
	public void onLoadEnd();
	public void onLoaded(Drawable drawable);
}
