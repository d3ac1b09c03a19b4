/*
 * Loads drawables from URLs into a per-URL soft-reference cache guarded by the DrawableLoader
 * class lock, which FetchThread also takes. loadDrawable returns a cached drawable at once, or
 * starts a FetchThread that stores the result and reports it through onLoaded.
 */
package com.fenberex.app.blk.io;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DrawableLoader {

	/**
	 * A null referent means the next loadDrawable call fetches again, whether it comes from a
	 * placeholder, a failed fetch or a cleared reference.
	 */
	static Map<String, SoftReference<Drawable>> drawableCache = new HashMap<String, SoftReference<Drawable>>();

	/**
	 * Blocks on the network, without the class lock, and returns null on any failure.
	 */
	public static Drawable fetchDrawable(String urlString){
		
		Drawable drawable = null;
        try (InputStream in = new URL(urlString).openStream()) {
            drawable = Drawable.createFromStream(in, null);
            
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return drawable;
    }

	// Returns the cached drawable, or null while it is fetched in the background.
	public synchronized static Drawable loadDrawable(final String urlString,
			final LoadCallback callback) {

		callback.onLoadStart();
		
		// The caller must be on a thread with a Looper, because this handler binds to the calling
		// thread's Looper.
		final Handler handler = new CallbackHandler(callback);

		if (!drawableCache.containsKey(urlString)) {
			drawableCache.put(urlString, new SoftReference<Drawable>(null));
		}

		SoftReference<Drawable> drawableRef = drawableCache.get(urlString);
		Drawable drawable = null;

		if (drawableRef.get() == null) {
			// Each call that finds no drawable starts its own thread, so two calls made before the
			// first fetch ends fetch twice.
			new FetchThread(urlString, handler).start();
			callback.onLoadEnd();
			drawable = null;
		} else {
			callback.onLoadEnd();
			drawable = drawableRef.get();
		}

		return drawable;
	}

}
