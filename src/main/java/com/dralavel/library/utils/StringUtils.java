package com.dralavel.library.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
