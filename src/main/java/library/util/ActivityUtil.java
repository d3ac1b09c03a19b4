/*
 * Forwards to AppUtil.startActivity, which opens target and can finish the calling page.
 */
package library.util;

import android.app.Activity;

public class ActivityUtil {

	public static void startActivity(Activity activity, Class<?> target, boolean finish) {
		AppUtil.startActivity(activity, target, finish);
	}
}
