/*
 * Hides the soft keyboard of an activity's focused view and filters rapid repeat clicks. All
 * callers share one static timestamp, so a click anywhere in the app counts against clicks
 * everywhere.
 */
package library.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

	private static final long CLICK_INTERVAL = 500;
	private static long lastClickTime = -CLICK_INTERVAL;// 首次点击不算连击

	/**
	 * 隐藏当前页面的软键盘
	 */
	public static void hideKeyboard(Activity activity) {
		// Without a focused view there is no window token to hide against, so nothing happens.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hide(Activity activity) {
		hideKeyboard(activity);
	}

	/**
	 * 距上次点击不足 CLICK_INTERVAL 毫秒时返回 true
	 */
	public static boolean isFastDoubleClick() {
		long time = SystemClock.uptimeMillis();
		long interval = time - lastClickTime;
		// A tap 300 ms after the last accepted one returns true and leaves lastClickTime
		// unchanged, so the window runs from the last accepted click. A zero or negative gap falls
		// through and resets it.
		if (0 < interval && interval < CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
