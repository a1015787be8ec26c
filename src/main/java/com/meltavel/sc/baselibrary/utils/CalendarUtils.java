/*
 * Builds calendar values for display. A millisecond instant is read through a default-locale
 * Calendar into a CalendarData of zero-padded strings plus a Chinese weekday label, and the public
 * helpers differ only in which instant they pass in. getWeekDay and format2String are shared by
 * that single-value path and by the 19-day list that getArrayDatas builds. The getDays overloads
 * give month lengths using the Gregorian leap-year rule.
 */
package com.meltavel.sc.baselibrary.utils;

import com.meltavel.sc.baselibrary.bean.CalendarData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtils {
    /**
     * Maps Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, to a short Chinese label. A
     * value outside 1 to 7 leaves the empty string.
     */
    public static String getWeekDay(Calendar mycal) {
        String weekDay="";
        if (2==mycal.get(Calendar.DAY_OF_WEEK)){
            weekDay = "周一";
        } else {
            if (3==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周二";
            } else if (4==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周三";
            }else if (5==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周四";
            }else if (6==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周五";
            }else if (7==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周六";
            }else if (1==mycal.get(Calendar.DAY_OF_WEEK)){
                weekDay = "周日";
            }
        }
        return weekDay;
    }
    public static CalendarData getTodayFormatAfter30Day(){
        // The offset is fixed at thirty days ahead of now, counted in whole 24-hour periods of
        // ONE_DAY_MILLIS.
        long mytime = System.currentTimeMillis()+ONE_DAY_MILLIS*30;
        return getTodayFormat(mytime);
    }
    public static CalendarData getFormatDay(int dayOffset){
        // The 30-day base is always added, so dayOffset counts from thirty days ahead. An offset
        // of 0 gives the same day as getTodayFormatAfter30Day, and -30 gives today. The int sum is
        // widened to long when it is multiplied by ONE_DAY_MILLIS.
        long mytime = System.currentTimeMillis()+(dayOffset+30)*ONE_DAY_MILLIS;
        return getTodayFormat(mytime);
    }
    public static CalendarData getTodayFormat(long mytime){
       return getCalendarData(mytime);
    }
    private static CalendarData getCalendarData(long mytime) {
        // Uses the default time zone, so the same instant can give different fields on devices set
        // to different zones.
        Calendar mycal = Calendar.getInstance(Locale.getDefault());
        mycal.setTime(new Date(mytime));
        int year = mycal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. Month, day, hour and minute are then padded
        // to two digits, while the year is left as it is.
        int month = mycal.get(Calendar.MONTH)+1;
        int day = mycal.get(Calendar.DAY_OF_MONTH);
        int hour = mycal.get(Calendar.HOUR_OF_DAY);
        int minute = mycal.get(Calendar.MINUTE);
        String week_c = getWeekDay(mycal);
        CalendarData calendarData = new CalendarData(year+"",format2String(month),format2String(day),week_c,format2String(hour),format2String(minute));
        return calendarData;
    }
    /**
     * Pads values below 10 with one leading zero, so 7 becomes "07" and 12 stays "12".
     */
    public static String format2String(int num){
        if (num<10){
            return "0"+num;
        }else {
            return String.valueOf(num);
        }
    }
    /**
     * Builds an array of the same length from each element's toString, keeping list order. An
     * empty list gives an empty array.
     */
    public static String[] list2Array(List<CalendarData> lists){
        String[] strings = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            strings[i] = lists.get(i).toString();
        }
        return strings;
    }
    public static List<CalendarData> getArrayDatas(){
        List<CalendarData> lists = new ArrayList<>();
        // The base is twenty days ahead and the loop adds i from 1 to 19. The list therefore holds
        // 19 consecutive days, running from 21 to 39 days after now.
        long mytime = System.currentTimeMillis()+ONE_DAY_MILLIS*20;
       // One Calendar serves every iteration. Each setTime replaces the previous instant before
       // the fields are read.
       Calendar mycal = Calendar.getInstance(Locale.getDefault());
        for (int i = 1; i < 20; i++) {
            // Only year, month, day and weekday are set on these entries. Hour and minute are not
            // filled here, unlike the constructor path in getCalendarData.
            CalendarData calendarData = new CalendarData();
            mycal.setTime(new Date(mytime+ONE_DAY_MILLIS*i));
            int year = mycal.get(Calendar.YEAR);
            int month = mycal.get(Calendar.MONTH)+1;
            int day = mycal.get(Calendar.DAY_OF_MONTH);
            String week_c = getWeekDay(mycal);
            calendarData.setDay(format2String(day));
            calendarData.setEe(week_c);
            calendarData.setMonth(format2String(month));
            calendarData.setYear(String.valueOf(year));
            lists.add(calendarData);
        }
        return lists;
    }

    /**
     * Turns a month number from 1 to 12 into its Chinese month label. Any other number keeps the
     * initial "1月" value.
     */
    private static String transformat(int mon){
        String formatString = "1月";
       switch (mon) {
            case 1:
                formatString = "1月";
                break;
            case 2:
                formatString = "2月";
                break;
            case 3:
                formatString = "3月";
                break;
            case 4:
                formatString = "4月";
                break;
            case 5:
                formatString = "5月";
                break;
            case 6:
                formatString = "6月";
                break;
            case 7:
                formatString = "7月";
                break;
            case 8:
                formatString = "8月";
                break;
            case 9:
                formatString = "9月";
                break;
            case 10:
                formatString = "10月";
                break;
            case 11:
                formatString = "11月";
                break;
            case 12:
                formatString = "12月";
                break;
        }
        return formatString;
    }
    /**
     * One day in milliseconds, 86,400,000, computed in int arithmetic, which it fits, before being
     * stored as long.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    /**
     * 返回某一年某一月有多少天
     * @param year
     * @param month
     * @return
     */
    public static int getDays(int year,int month){
        // Month must be 1 to 12; any other month leaves the 0 default. February follows the
        // Gregorian rule: 1900 gives 28 because it is a century not divisible by 400, while 2000
        // gives 29.
        int days=0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days=31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days=30;
                break;
            case 2:
                if((year%4==0)&&(year%100!=0)||(year%400==0)){
                    days=29;
                }else{
                    days=28;
                }
                break;
        }
        return days;
    }
    public static int getDays(String year,String month){
        int days=0;
        // Both strings must parse as integers, or Integer.parseInt throws NumberFormatException. A
        // padded month such as "02" parses to 2, so format2String output can be passed straight
        // in.
        int monthInteger= Integer.parseInt(month);
        int yearInteger= Integer.parseInt(year);
        switch (monthInteger) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days=31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days=30;
                break;
            case 2:
                if((yearInteger%4==0)&&(yearInteger%100!=0)||(yearInteger%400==0)){
                    days=29;
                }else{
                    days=28;
                }
                break;
        }
        return days;
    }
}
