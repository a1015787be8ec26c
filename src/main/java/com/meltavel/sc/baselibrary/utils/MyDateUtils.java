package com.meltavel.sc.baselibrary.utils;

import java.util.Date;

public class MyDateUtils {

    private MyDateUtils() {
    }

    /** Formats epoch milliseconds with the pattern. */
    public static String formatDateLongToString(long millis, String pattern) {
        return DateUtil.getInstance().formatDateLongToString(millis, pattern);
    }

    /**
     * Checks a chosen time range: true when start, read with the pattern, is not after end. False
     * when either does not parse.
     */
    public static boolean currentTimeIsInTime(String start, String end, String pattern) {
        Date startDate = DateUtil.getInstance().formatStringToDate(start, pattern);
        Date endDate = DateUtil.getInstance().formatStringToDate(end, pattern);
        if (startDate == null || endDate == null) {
            return false;
        }
        return !startDate.after(endDate);
    }
}
