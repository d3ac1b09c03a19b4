/*
 * Holds the application context in a static field. get returns null until set has run.
 */
package library.util;

import android.content.Context;

/**
 * 应用上下文，由 BaseApplication.onCreate 登记
 */
public class AppContext {

	private static Context context;

	public static void set(Context c) {
		context = c.getApplicationContext();
	}

	public static Context get() {
		return context;
	}
}
