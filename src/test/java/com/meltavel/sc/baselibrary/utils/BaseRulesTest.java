/*
 * Checks three base utilities by direct calls under Robolectric with the app class: the phone
 * number check, date formatting and range comparison, and the preference wrapper's handling of a
 * null value.
 */
package com.meltavel.sc.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltavel.sc.baselibrary.app.FraApplication;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: the phone check, the date helpers, the preference store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class BaseRulesTest {

    @Test
    public void checkPhoneTakesElevenDigitMobileNumbersIgnoringSpaces() {
        // Valid: eleven digits starting with 1; spaces are removed before counting.
        assertTrue(FraCommUtil.checkPhone("13812345678"));
        assertTrue(FraCommUtil.checkPhone("138 1234 5678"));
        // Ten digits, a leading 2, a letter, empty and null each give false, and null does not
        // throw.
        assertFalse(FraCommUtil.checkPhone("1381234567"));
        assertFalse(FraCommUtil.checkPhone("23812345678"));
        assertFalse(FraCommUtil.checkPhone("1381234567a"));
        assertFalse(FraCommUtil.checkPhone(""));
        assertFalse(FraCommUtil.checkPhone(null));
    }

    @Test
    public void dateHelpersFormatAndCompareRanges() {
        Calendar c = Calendar.getInstance();
        // Seconds are set to 0; the milliseconds left from getInstance are not cleared but drop
        // out of both patterns.
        c.set(2024, Calendar.MARCH, 7, 9, 5, 0);
        assertEquals("2024-03-07 09:05:00", MyDateUtils.formatDateLongToString(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2024年03月", MyDateUtils.formatDateLongToString(c.getTimeInMillis(), "yyyy年MM月"));
        // True when the first date is not after the second; equal bounds count as inside.
        assertTrue(MyDateUtils.currentTimeIsInTime("2024-03-01", "2024-03-07", "yyyy-MM-dd"));
        assertTrue(MyDateUtils.currentTimeIsInTime("2024-03-07", "2024-03-07", "yyyy-MM-dd"));
        assertFalse(MyDateUtils.currentTimeIsInTime("2024-03-08", "2024-03-07", "yyyy-MM-dd"));
        // Compared to the second when the pattern carries time: one second earlier is already
        // outside.
        assertFalse(MyDateUtils.currentTimeIsInTime("2024-03-07 10:00:00", "2024-03-07 09:59:59", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void preferenceStoreClearsAKeyStoredAsNull() {
        SharedPreferenceUtil.putString("k", "v");
        // Storing null removes the key, so the default comes back on read.
        SharedPreferenceUtil.putString("k", null);
        assertFalse(SharedPreferenceUtil.getSharedPreferences().contains("k"));
        assertEquals("d", SharedPreferenceUtil.getString("k", "d"));
    }
}
