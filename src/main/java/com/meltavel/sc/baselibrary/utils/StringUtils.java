/*
 * Null-safe emptiness checks; unlike the library's isBlank, text of only spaces counts as not
 * empty.
 */
package com.meltavel.sc.baselibrary.utils;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
