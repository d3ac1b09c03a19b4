/*
 * Resolves the app's file storage directory and prefers external storage.
 */
package library.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

	/**
	 * 应用的文件存储目录（外部不可用时用内部），不存在时创建
	 */
	public static String getStorageDir() {
		Context context = AppContext.get();
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		// Creates the directory when it is absent and leaves an existing one as it is.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
