/*
 * Converts dp to pixels and forwards UI-thread tasks and activity starts to AppUtil.
 */
package library.util;

import android.app.Activity;

public class UiUtil {

	public static int dpToPx(int dp) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dp * AppContext.get().getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void runOnUiThread(Runnable task) {
		AppUtil.runOnUiThread(task);
	}

	public static void startActivity(Activity activity, Class<?> target, boolean finish) {
		AppUtil.startActivity(activity, target, finish);
	}
}
