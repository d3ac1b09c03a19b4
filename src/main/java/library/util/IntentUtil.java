/*
 * Starts an activity by passing the call straight to AppUtil.
 */
package library.util;

import android.app.Activity;

public class IntentUtil {

	public static void start(Activity activity, Class<?> target, boolean finish) {
		AppUtil.startActivity(activity, target, finish);
	}
}
