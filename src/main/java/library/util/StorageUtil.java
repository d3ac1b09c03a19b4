/*
 * Gives one absolute cache-directory path, using the context that AppContext holds.
 */
package library.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {

	/**
	 * 外部缓存目录，不可用时为内部缓存目录
	 */
	public static String getCachePath() {
		Context context = AppContext.get();
		File dir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage isn't available.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir.getAbsolutePath();
	}
}
