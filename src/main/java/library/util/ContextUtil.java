/*
 * Returns AppContext.get(), so it is null before the application has registered itself.
 */
package library.util;

import android.content.Context;

public class ContextUtil {

	public static Context getContext() {
		return AppContext.get();
	}
}
