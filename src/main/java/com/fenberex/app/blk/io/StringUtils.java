/*
 * isEmpty returns true for null, empty or whitespace-only strings.
 */
package com.fenberex.app.blk.io;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
