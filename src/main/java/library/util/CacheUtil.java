/*
 * Returns the same path as StorageUtil.getCachePath.
 */
package library.util;

public class CacheUtil {

	public static String getCachePath() {
		return StorageUtil.getCachePath();
	}
}
