/*
 * Posts a short toast to the UI thread through AppUtil, using the application context.
 */
package library.util;

import android.widget.Toast;

/**
 * 用应用上下文弹出提示，任何线程都可调用。
 */
public class ToastUtil {

	public static void show(final String text) {
		AppUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
