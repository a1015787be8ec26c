/*
 * Tests DateUtil's reformatting between patterns and its check of whether a moment falls within a
 * daily hour-and-minute window, including windows that cross midnight.
 */
package com.meltavel.sc.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * Builds a moment on one fixed day at the given hour and minute, so only the time of day
     * matters.
     */
    private static long at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void reformatsAChosenTimeWithoutShiftingIt() {
        // Parsed in the first pattern and printed in the second: 10:05 stays 10:05, seconds become
        // 00, and empty input gives empty output.
        assertEquals("2024-01-02 10:05:00", DateUtil.getInstance()
                .convertStringDateToFormatString("2024年01月02日 10:05", "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("", DateUtil.getInstance().convertStringDateToFormatString("", "yyyy", "yyyy"));
    }

    @Test
    public void timeScopeHandlesDayAndOvernightWindows() {
        assertTrue(DateUtil.isCurrentInTimeScope(at(12, 0), 8, 0, 14, 0));
        assertFalse(DateUtil.isCurrentInTimeScope(at(15, 0), 8, 0, 14, 0));
        // A start later than the end wraps past midnight: 23:00 and 07:00 fall in 22:00 to 08:00,
        // while noon does not.
        assertTrue(DateUtil.isCurrentInTimeScope(at(23, 0), 22, 0, 8, 0));
        assertTrue(DateUtil.isCurrentInTimeScope(at(7, 0), 22, 0, 8, 0));
        assertFalse(DateUtil.isCurrentInTimeScope(at(12, 0), 22, 0, 8, 0));
    }
}
