/*
 * Looks up a colour resource by handing the id to AppUtil.
 */
package library.util;

public class ResourceUtil {

	public static int getColor(int resId) {
		return AppUtil.getColor(resId);
	}
}
