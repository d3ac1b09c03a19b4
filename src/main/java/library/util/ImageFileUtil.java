/*
 * Prepares reduced-size image copies. loadBitmap reads a file at a reduced size, buildFileName
 * makes a distinct name, and saveImage writes the bitmap into a directory such as the one from
 * getImageDir.
 */
package library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前生成图片的缩小副本
 */
public class ImageFileUtil {

	private static final int MAX_SIDE = 1024;
	private static int sequence;

	/**
	 * 按 2 的幂缩小读入，使长边不超过 MAX_SIDE
	 */
	public static Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles the sample size until the long side fits. A 3000 px side needs size 4, which
		// gives 750 px.
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static String getImageDir() {
		File dir = new File(StorageUtil.getCachePath(), "images");
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static String buildFileName(String prefix, String suffix) {
		// The counter keeps names distinct within one millisecond: prefix, millis, "_0", suffix,
		// then "_1" on the next call.
		return prefix + System.currentTimeMillis() + "_" + (sequence++) + suffix;
	}

	/**
	 * 按文件名后缀选 PNG 或 JPEG 写入 dir，返回文件路径
	 */
	public static String saveImage(Bitmap bitmap, String dir, String name) throws IOException {
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			// Quality 90 affects only JPEG; PNG output ignores it.
			bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
					90, out);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}
}
