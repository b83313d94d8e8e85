/*
 * Formats time stamps and compares calendar days, both in the device's default time zone.
 */
package com.caldenix.aaron.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的工具类
 */
public class CalendarUtils {

    public static String format(long time, String pattern) {
        // A new SimpleDateFormat per call avoids sharing it, since it is not thread-safe;
        // Locale.CHINA fixes month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * time 与 now 是否在同一天
     */
    public static boolean isToday(long now, long time) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time);
        // Both year and day-of-year must match: 23:59 and 00:01 of the next day give false, and
        // Dec 31 and Jan 1 differ by year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
