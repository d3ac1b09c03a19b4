/*
 * Static helpers for resources read through the application context, for main-thread scheduling
 * and for opening activities.
 */
package library.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * 资源、主线程调度与界面跳转
 */
public class AppUtil {

	public static int getColor(int resId) {
		return AppContext.get().getResources().getColor(resId);
	}

	public static Drawable getDrawable(int resId) {
		return AppContext.get().getResources().getDrawable(resId);
	}

	/**
	 * 在主线程执行：已在主线程时立即执行，否则投递到主线程。
	 */
	public static void runOnUiThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// Runs inline, so on the main thread the task finishes before this call returns.
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}

	public static void runDelayed(Runnable task, int delayMillis) {
		// Always posts to the main thread, even when called from it; the delay is in milliseconds.
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	/**
	 * 打开 target 页面；finish 为 true 时关闭当前页面。
	 */
	public static void startActivity(Activity activity, Class<?> target, boolean finish) {
		activity.startActivity(new Intent(activity, target));
		if (finish) {
			activity.finish();
		}
	}
}
