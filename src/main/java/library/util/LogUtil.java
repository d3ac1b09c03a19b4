/*
 * Writes debug, error and info messages to the Android log under one fixed tag, through a single
 * shared instance.
 */
package library.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "LogUtil";
	private static final LogUtil instance = new LogUtil();

	public static LogUtil getInstance() {
		return instance;
	}

	public void debug(String msg) {
		Log.d(TAG, msg);
	}

	public void error(String msg) {
		Log.e(TAG, msg);
	}

	public void log(String msg) {
		Log.i(TAG, msg);
	}
}
