/*
 * Value holder for a picked date and time. The date parts and weekday label can be set one by one
 * and are shown through toString, while hour and minute come only from the full constructor and
 * are read back through getters.
 */
package com.meltavel.sc.baselibrary.bean;

/**
 * One moment of a calendar picker: numeric, zero-padded year/month/day/hour/minute and the weekday
 * label (ee, e.g. "周一").
 */
public class CalendarData {
    private String year;
    private String month;
    private String day;
    private String ee;
    private String hour;
    private String minute;

    public CalendarData() {
    }

    /**
     * Arguments are year, month, day, weekday label, hour, minute; the strings are stored as given
     * and no padding is done here.
     */
    public CalendarData(String year, String month, String day, String ee, String hour, String minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.ee = ee;
        this.hour = hour;
        this.minute = minute;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEe(String ee) {
        this.ee = ee;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    /** The display label, e.g. "2024-03-07 周四". */
    @Override
    public String toString() {
        // Unset fields print as "null", so a fresh instance gives "null-null-null null".
        return year + "-" + month + "-" + day + " " + ee;
    }
}
