/*
 * Date and time helpers shared through one lazily created instance. The instance holds reusable
 * SimpleDateFormat objects and a millisecond span, which getDate adds to the system clock and
 * getAndroidDate subtracts again. Instance methods that start from now go through getDate or
 * getCalendar, so they all see the same adjusted time; the GregorianCalendar branches of
 * getTimeScopeByState read the raw clock instead. Formatting splits across two zones:
 * convertDateToString, formatDateStringToLong, getTimeByHHmm and dateToWeek pin GMT+8, while the
 * shared formatters and the other per-call formatters use the device default zone.
 * SimpleDateFormat parse failures are caught and returned as an empty string, 0 or null rather
 * than thrown.
 */
package com.meltavel.sc.baselibrary.utils;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtil {
    /**
     * Unit codes for the type argument of judgeData and formatToTimeMillis. Each selects where the
     * fall-through switch in formatToTimeMillis is entered.
     */
    public static final int SECOND = 1;
    public static final int MINUTE = 2;
    public static final int HOUR = 3;
    public static final int DAY = 4;
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static DateUtil instance;
    private static final int WEEKDAYS = 7;
    /**
     * 日期格式
     */
    public String commonFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared formatters in the device default zone. getTimeByHHmm(long) sets simpleDateFormat_HHmm
     * to GMT+8, and that zone stays set for any later use of the field.
     */
    final public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final public SimpleDateFormat simpleDateFormat_HHmm = new SimpleDateFormat("HH:mm");
    /**
     * The 00:00:00 digits are literal text, not pattern letters, so every formatted value reads as
     * midnight whatever the actual time.
     */
    final public SimpleDateFormat sdfSub = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    final public SimpleDateFormat sdfSub1 = new SimpleDateFormat("yyyy-MM-dd");
    final public SimpleDateFormat sdfDateSimple = new SimpleDateFormat("yyyyMMdd");
    /**
     * Millisecond offset between the adjusted time and the device clock. getDate adds it and
     * getAndroidDate subtracts it, so the two convert back and forth exactly.
     */
    private long span = 0;

    /**
     * Indexed by DAY_OF_WEEK minus one, so index 0 is Sunday.
     */
    private static String[] WEEK = { "星期天", "星期一", "星期二", "星期三","星期四", "星期五", "星期六" };

    private DateUtil() {
    }

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /**
     * Builds a Date for the current instant and shifts it by span. Every now-based instance method
     * starts here.
     */
    public Date getDate() {
        Date date = new Date();
        date.setTime(date.getTime() + span);
        return date;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        return calendar;
    }

    /**
     * Maps an adjusted calendar back to device time by removing span. The argument calendar is
     * left unchanged, and a new default-zone Calendar is returned.
     */
    public Calendar getAndroidCalendar(Calendar calendar) {
        Calendar calendarAnd = Calendar.getInstance();
        calendarAnd.setTime(getAndroidDate(calendar.getTime()));
        return calendarAnd;
    }

    public Date getAndroidDate(Date date) {
        long timeStamp = date.getTime();
        timeStamp -= span;
        return new Date(timeStamp);
    }

    /**
     * 获取 yyyy-MM-dd HH:mm:ss 格式的日期字符串。
     *
     * @return yyyy-MM-dd HH:mm:ss 格式的时间字符串。
     */
    public String getDateString() {
        Date dt = getDate();
        return sdf.format(dt);
    }

    /**
     * 获取 自定义 格式的日期字符串。
     *
     * @param formatStr yyyy-MM-dd etc.
     * @return
     */
    public String getDateStringByFormatString(String formatStr) {
        Date dt = getDate();
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        return formatter.format(dt);
    }

    /**
     * 根据日期对象获取日期字符串（yyyy-MM-dd HH:mm:ss）
     *
     * @param date
     * @return
     */
    public String getDateString(Date date) {
        return sdf.format(date);
    }

    /**
     * 获取特定时间偏移量的日期字符串。
     *
     * @param offset 偏移量。
     * @return 偏移后的日期字符串。
     */
    public String getSpecifyDateStringByDayOffset(int offset) {
        Calendar cd = getCalendar();
        // Adding to DAY_OF_YEAR carries across month and year boundaries, so an offset of 1 on the
        // last day of a year gives the first day of the next. getDayCalendar then prints the time
        // part as 00:00:00.
        cd.add(Calendar.DAY_OF_YEAR, offset);
        return getDayCalendar(cd);
    }

    /**
     * 获取特定时间偏移量的日期字符串
     *
     * @param weekOffset 偏移量
     * @return 偏移后的日期字符串
     */
    public String getSpecifyDateStringByWeekOffset(int weekOffset) {
        Calendar cd = getCalendar();
        cd.add(Calendar.WEEK_OF_YEAR, weekOffset);
        // Snaps to the Monday of the shifted week. Sunday (1) is treated as 8, so it belongs to
        // the week that began six days earlier: a Wednesday (4) moves by -2 days and a Sunday by
        // -6.
        int weekday = cd.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) {
            weekday = 8;
        }
        cd.add(Calendar.DAY_OF_YEAR, -weekday + 2);
        return getDayCalendar(cd);
    }

    /**
     * 两个时间相差距离多少天多少小时多少分多少秒
     *
     * @param str1 时间参数 1 格式：2014-10-21 14:52:00
     * @param str2 时间参数 2 格式：2014-10-21 14:50:00
     * @return String 返回值为：天 时:分:秒，解析失败时为空字符串
     */
    public String getTimeDifference(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        String timeDifferenceString = "";
        try {
            d1 = df.parse(str1);
            Date d2 = df.parse(str2);
            // The difference is d2 minus d1, so d2 should be the later time. An earlier d2 gives
            // negative parts, because each integer division truncates toward zero.
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            // Each unit is taken from what the larger units leave. Strings 26 hours 5 minutes 5
            // seconds apart give days 1, hours 2, minutes 5 and second 5, so the text is "1
            // 2:5:5", with no zero padding.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            timeDifferenceString = days + " " + hours + ":" + minutes + ":" + second;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return timeDifferenceString;
    }

    public String getTimeByHHmm(String value) {
        return "";

    }

    /**
     * 获取特定时间偏移量的日期字符串。
     *
     * @param monthOffset 偏移量。
     * @return 偏移后的日期字符串。
     */
    public String getSpecifyDateStringByMonthOffset(int monthOffset) {
        Calendar cd = getCalendar();
        // Calendar.add clamps the day when the target month is shorter, so shifting from the 31st
        // lands on that month's last day.
        cd.add(Calendar.MONTH, monthOffset);
        return getDayCalendar(cd);
    }

    /**
     * 获取特定时间偏移量的日期字符串。
     */
    public String getSpecifyDateStringByMinuteOffset(int minuteOffset) {
        Calendar cd = getCalendar();
        cd.add(Calendar.MINUTE, minuteOffset);

        // The seconds are written as a literal 00, which truncates to the minute rather than
        // rounding.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00")
                .format(cd.getTime());

    }

    /**
     * @param cd
     * @return
     */
    public String getDayCalendar(Calendar cd) {
        return sdfSub.format(cd.getTime());
    }

    /**
     * 将 日期 转换成 字符串
     *
     * @param date       日期 值
     * @param formatDate 要转换格式化日期格式 如: yyyy-MM-dd HH:mm:ss
     * @return 指定的时间字符串
     */
    public String convertDateToString(Date date, String formatDate) {
        // A null date returns null, and a null format falls back to the full date-time pattern.
        // Output is always in GMT+8, whatever the device zone.
        if (date == null) {
            return null;
        }
        String formatString = "yyyy-MM-dd HH:mm:ss";
        if (formatDate != null) {
            formatString = formatDate;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的字符串中的日、时、分、秒拼接成一个字符串
     * @param dateStr
     * @return
     */
    public String convertFormatDataToString(String dateStr){
        // Expects exactly the yyyy-MM-dd HH:mm:ss shape: an input whose day is 21 and time is
        // 14:52:00 gives "21145200". Input without a space, or with too few parts, throws
        // ArrayIndexOutOfBoundsException.
        String[] split = dateStr.split(" ");
        String[] split_date = split[0].split("-");
        String[] split_time = split[1].split(":");
        String str_format = split_date[2]+split_time[0]+split_time[1]+split_time[2];
        return str_format;
    }

    /**
     * 将 字符串 转换成 日期 Model
     *
     * @param date   日期 字符串
     * @param format 转换格式化字符 如：yyyy-MM-dd HH:mm:ss
     * @return 日期 Model
     */
    public Long formatDateStringToLong(String date, String format) {
        // Parses the text as GMT+8 wall time. A ParseException is logged and reported as 0, which
        // callers cannot tell apart from the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            long lDate = sdf.parse(date).getTime();
            return lDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * 根据timeMillis格式化时间输出格式。
     *
     * @param timeMillis 长整型日期。
     * @return 格式化后的时间格式。
     */
    public String getTimeByHHmm(long timeMillis) {
        // Sets the shared formatter's zone on every call, so the HH:mm text is always GMT+8 clock
        // time.
        simpleDateFormat_HHmm.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time = simpleDateFormat_HHmm.format(new Date(timeMillis));
        return time;
    }


    /**
     * 两个字符串时间之间的间隔
     *
     * @param data1         时间1
     * @param data2         时间2
     * @param formatDataStr 时间格式化形式
     * @return 返回 间隔秒 大于等于0
     */
    public long getIntervalSecond(String data1, String data2, String formatDataStr) {
        long rintSec = 0;
        // Every exception, including a bad pattern or unparsable input, is caught and leaves 0.
        // The millisecond difference is truncated to whole seconds before the sign is dropped, so
        // 10:00:00 and 10:01:30 give 90 in either order.
        SimpleDateFormat sdf = new SimpleDateFormat(formatDataStr);
        try {
            long d1 = sdf.parse(data1).getTime();
            long d2 = sdf.parse(data2).getTime();
            rintSec = Math.abs((d2 - d1) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rintSec;
    }

    /**
     * 计算 时间描述格式 mm:ss
     * @param seconds
     * @return
     */
    public String computSecond(long seconds){
        // The modulo 3600 discards whole hours: 3725 seconds leaves 125, giving minutes 2 and
        // seconds 5, so the text is "02:05".
        long min = seconds%3600/60;
        long sec = seconds%3600%60;
        return  (min<10 ? "0"+min : min)+":"+((sec<10) ? "0"+sec : sec);
    }


    /**
     * 计算 时间描述格式 00:00:00
     * @param seconds
     * @return
     */
    public String computSecondToFullTime(long seconds){
        // Hours are not capped: 3725 gives "01:02:05" and 360000 gives "100:00:00". Padding only
        // adds a zero below 10.
        long hour = seconds/3600;
        long min = seconds%3600/60;
        long sec = seconds%3600%60;
        return  ((hour<10) ? ("0"+hour) : (hour))+":"+(min<10 ? "0"+min : min)+":"+((sec<10) ? "0"+sec : sec);
    }

    /**
     * 将字符 日期 转换成 时间戳 再根据 timestampToStrFormat 格式化输出
     *
     * @param str                  带转换 字符日期
     * @param formatDateStr        带转换日期格式化
     * @param timestampToStrFormat 转换结果格式化
     * @return
     */
    public String convertStringDateToFormatString(String str, String formatDateStr, String timestampToStrFormat) {
        if (str == null || "".equals(str)) {
            return "";
        }
        // Parsed and formatted in GMT+8, so the clock time carries over unchanged. An unparsable
        // string becomes 0 and formats as the epoch.
        long timestamp = formatDateStringToLong(str, formatDateStr);
        String timeStr = convertDateToString(new Date(timestamp), timestampToStrFormat);
        return timeStr;
    }

    /**
     * 把时间戳生成对应格式的String
     *
     * @param lDate  时间戳
     * @param format 生成格式
     * @return
     */
    public String formatDateLongToString(Long lDate, String format) {
        // Unboxing a null Long throws NullPointerException here. Formatting uses the device
        // default zone, unlike convertDateToString.
        Date date = new Date(lDate);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * @param maxBetweenTime 时间差判断值
     * @param type           1:second，2:minute，3:hour，4:day
     * @param firstTime      第一个时间
     * @param secondTime     第二个时间
     * @return return 当 Math.abs(firstTime - secondTime) > maxBetweenTime ? true : false;
     */
    public boolean judgeData(int maxBetweenTime, int type, Date firstTime, Date secondTime) {
        long devSecond = firstTime.getTime();
        long curSecond = secondTime.getTime();
        // An unknown type makes the interval -1, so any difference, being at least 0, exceeds it.
        // A maxBetweenTime of 0 or less makes the interval 0, which is true for any non-equal
        // pair. For example, 5 with MINUTE gives 300000 ms, so times six minutes apart return
        // true.
        long interval = formatToTimeMillis(maxBetweenTime, type);

        return Math.abs(devSecond - curSecond) > interval;
    }

    /**
     * 将时间输入转化为 Time 值，如果type输入不正确，默认返回 -1
     *
     * @param betweenTime
     * @param type
     * @return
     */
    public long formatToTimeMillis(double betweenTime, int type) {
        // This check runs before the type is examined, so a bad type with a value of 0 or less
        // returns 0, not -1.
        if (betweenTime <= 0) {
            return 0;
        }
        // 逐级向下贯穿换算为毫秒
        switch (type) {
            // Entering at DAY multiplies by 24, 60, 60 and 1000 in turn. Entering at HOUR skips
            // the 24, so 2 hours becomes 2 × 60 × 60 × 1000 = 7200000.
            case DAY:
                betweenTime *= 24;
            case HOUR:
                betweenTime *= 60;
            case MINUTE:
                betweenTime *= 60;
            case SECOND:
                betweenTime *= 1000;
                break;
            default:
                return -1;
        }
        return (long) betweenTime;
    }

    /**
     * 将 日期 转换为 星期几
     *
     * @param date
     * @return
     */
    public String dateToWeek(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 to 7, and this guard keeps WEEK[week - 1] inside the array.
        if (week < 1 || week > WEEKDAYS) {
            return null;
        }

        String datePart = convertDateToString(date, "MM-dd");
        // The weekday and the MM-dd part are both read in GMT+8, so they always describe the
        // same day. WEEK[0] is Sunday, matching DAY_OF_WEEK 1.
        return datePart + "  " + WEEK[week - 1];
    }

    /**
     * 将字符串日期 转换成 日期
     *
     * @param dateStr    带转换日期
     * @param formatDate 日期格式化  yyyy-MM-dd HH:mm:ss
     * @return
     */
    public Date formatStringToDate(String dateStr, String formatDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        Date date = null;
        try {
            // Parses in the device default zone. On failure the exception is logged and null is
            // returned, so callers must check the result.
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根设备状态描述 获取 备份 查询时间范围
     * TODAY<状态1和日志1 : 今日>、CURRENTMONTH<当月>，THREEMONTH<为3个月>
     */
    public TimeScope getTimeScopeByState(String state) {
        TimeScope timeScope = new TimeScope();
        String beginDate;
        String endDate;
        if ("TODAY".equals(state)) {
            // TODAY uses the span-adjusted getDate for both ends, giving a one-day yyyyMMdd range.
            beginDate = convertDateToString(getDate(), "yyyyMMdd");
            endDate = convertDateToString(getDate(), "yyyyMMdd");
            timeScope.setBeginDate(beginDate);
            timeScope.setEndDate(endDate);
            return timeScope;
        } else if ("CURRENTMONTH".equals(state)) {
            GregorianCalendar cale = null;
            // 获取当前月第一天
            cale = new GregorianCalendar();
            cale.set(Calendar.DAY_OF_MONTH, 1);
            beginDate = convertDateToString(cale.getTime(), "yyyyMMdd");

            // 获取当前月最后一天
            cale.roll(Calendar.DATE, -1);
            endDate = convertDateToString(cale.getTime(), "yyyyMMdd");
            timeScope.setBeginDate(beginDate);
            timeScope.setEndDate(endDate);
            return timeScope;
        } else if ("THREEMONTH".equals(state)) {
            // 获取3个月前的今天
            GregorianCalendar cale = new GregorianCalendar();
            // add clamps when the earlier month is shorter, so going back three months from May 31
            // lands on the last day of February.
            cale.add(Calendar.MONTH, -3);
            beginDate = convertDateToString(cale.getTime(), "yyyyMMdd");
            // 结束日期为今天
            endDate = convertDateToString(getDate(), "yyyyMMdd");
            timeScope.setBeginDate(beginDate);
            timeScope.setEndDate(endDate);
            return timeScope;
        }
        // Any state other than the three keys, including null, gives a null result.
        timeScope = null;
        return timeScope;
    }

    /**
     * A non-static inner class holding yyyyMMdd begin and end strings. Creating one outside
     * DateUtil needs an enclosing DateUtil instance.
     */
    public class TimeScope {
        private String beginDate;
        private String endDate;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

    }

    /**
     * 获取日期
     *
     * @return
     */
    public static String getDate(String time) {
        // Converts the Chinese year-month-day text form to yyyy-MM-dd HH:mm:ss in the default
        // zone. The input carries no seconds, so they come out as 00, and a parse failure returns
        // the empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        time = timeFormat.format(date);
        return time;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String formDate(long tt) {
        // Uses a new formatter per call in the device default zone, and keeps only the yyyy-MM-dd
        // date part of the timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        Date in = new Date(tt);
        date = formatter.format(in);
        return date;
    }

    /**
     * 判断时间是否在制定范围
     *
     * @param currentMillis
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     */
    public static boolean isCurrentInTimeScope(long currentMillis, int startHour, int startMin, int endHour, int endMin) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;

        Time now = new Time();
        // All three Time objects are set from the same millis, so they share the date and the
        // seconds, and only hour and minute differ. This makes both boundary comparisons inclusive
        // at the given minutes.
        now.set(currentMillis);

        Time startTime = new Time();
        startTime.set(currentMillis);
        startTime.hour = startHour;
        startTime.minute = startMin;

        Time endTime = new Time();
        endTime.set(currentMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // Equal start and end times also take this branch. For 22:00 to 08:00, the first test
        // covers yesterday 22:00 through today 08:00 and the second covers today from 22:00 on. So
        // 23:30 and 06:00 return true, while 12:00 returns false.
        if (!startTime.before(endTime)) {
            // 跨天的特殊情况（比如22:00-8:00）
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime); // 比开始时间晚并且比结束时间早

            Time startTimeInThisDay = new Time();
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            // 普通情况(比如 8:00 - 14:00)
            result = !now.before(startTime) && !now.after(endTime); // 比开始时间晚并且比结束时间早
        }
        return result;
    }
}
