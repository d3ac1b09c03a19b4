/*
 * Helpers for the storage directory, timestamped file names, recursive folder sizes, readable size
 * strings and emptying cache directories. getFormattedSize chains getFolderSize into formatSize.
 */
package com.fenberex.app.blk.io;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

import library.util.FileUtil;

public class FileUtils {

    /** Recordings are AMR_NB files. */
    public static final String FILE_SUFFIX = ".amr";

    /**
     * The app's storage directory for voice files, made when missing.
     */
    public static String getStorageDir() {
        return FileUtil.getStorageDir();
    }

    /**
     * Names differ only by the millisecond clock, so two calls in the same millisecond with equal
     * prefix and suffix give the same name.
     */
    public static String makeFileName(String prefix, String suffix) {
        return prefix + System.currentTimeMillis() + suffix;
    }

    public static long getFolderSize(File folder) {

        long size = 0;

        try {

            // listFiles returns null for a path that is not a directory, or on an I/O error. The
            // exception that follows is caught, and the size summed so far is returned.
            File[] children = folder.listFiles();
            for (int i = 0; i < children.length; ++i) {

                if (children[i].isDirectory()) {

                    size += getFolderSize(children[i]);
                } else {

                    size += children[i].length();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return size;
    }

    /**
     * Units step by 1024, and the first unit whose value is below 1 of the next one is used,
     * rounded half-up to two places. Example: 1536 gives kiloByte 1.5, so "1.50K", while 5242880
     * gives megaByte 5.0, so "5.00M". Below 1024 bytes the result is still in K, so 512 gives
     * "0.50K".
     */
    public static String formatSize(double size) {

        String result = null;

        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {

            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            result = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        } else {

            double gigaByte = megaByte / 1024;
            if (gigaByte < 1) {

                BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                result = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "M";
            } else {

                double teraBytes = gigaByte / 1024;
                if (teraBytes < 1) {

                    BigDecimal result3 = new BigDecimal(
                            Double.toString(gigaByte));
                    result = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "G";
                } else {

                    BigDecimal result4 = new BigDecimal(teraBytes);
                    result = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "T";
                }
            }
        }

        return result;
    }

    public static void clearCache(Context context) {
        clearDirectory(context.getCacheDir());
    }

    public static void clearCache(String path) {
        clearDirectory(new File(path));
    }

    public static String getFormattedSize(File folder) {

        long size = getFolderSize(folder);

        return formatSize(size);
    }

    /**
     * Only direct children are deleted, and File.delete does not remove a subdirectory that still
     * holds files, so such entries stay.
     */
    private static void clearDirectory(File dir) {

        if (dir != null && dir.exists() && dir.isDirectory()) {
				for (File file : dir.listFiles()) {
					file.delete();
				}

        }
    }
}
