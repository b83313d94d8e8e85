/*
 * Formats and parses dates with SimpleDateFormat in the default locale. The overloads fix the
 * pattern to MACHINE_TIME_FORMAT, the date to now, or both. Each call builds its own formatter.
 * timeToString separately turns a count of seconds into clock text.
 */
package com.caldenix.aaron.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的工具类
 */
public class DateUtils {

    public static final String MACHINE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 根据时间和格式获取格式化的时间字符串
     *
     * @param date
     * @param pattern
     * @return
     */
    public static final String getFormatTime(Date date, String pattern) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 获取指定机器日期格式的时间字符串
     *
     * @param date
     * @return
     */
    public static final String getMachineFormatTime(Date date) {
        return getFormatTime(date, MACHINE_TIME_FORMAT);
    }

    /**
     * 获取当前时间的格式化字符串
     *
     * @param pattern
     * @return
     */
    public static String getFormatTime(String pattern) {
        return getFormatTime(new Date(), pattern);
    }

    /**
     * 获取当前的时间的机器可识别字符串
     *
     * @return
     */
    public static String getMachineFormatTime() {
        return getFormatTime(MACHINE_TIME_FORMAT);
    }

    /**
     * 根据时间字符串和格式获取日期
     *
     * @param dateStr
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static Date translateFormatTime(String dateStr, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Throws ParseException when the start of the string does not match; trailing extra text
        // is ignored.
        return sdf.parse(dateStr);
    }

    /**
     * 根据机器格式的时间字符串获取日期
     *
     * @param dateStr
     * @return
     * @throws ParseException
     */
    public static Date translateMachineFormatTime(String dateStr) throws ParseException {
        return translateFormatTime(dateStr, MACHINE_TIME_FORMAT);
    }

    /**
     * 给指定时间增加一段时间
     *
     * @param timeStr       时间字符串
     * @param pattern       格式
     * @param addTimeMillis 增加的毫秒数
     * @return
     * @throws ParseException
     */
    public static String addFormatTime(String timeStr, String pattern, long addTimeMillis) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Parses, adds the millis, and reformats with the same pattern; for example, "10:30" with
        // "HH:mm" plus 90000 gives "10:31". A negative amount moves back.
        return sdf.format(new Date(translateFormatTime(timeStr, pattern).getTime() + addTimeMillis));
    }

    /**
     * 将media中获取的时间转换为user可读的时间
     */
    public static String timeToString(String time) {
        // A non-integer string throws NumberFormatException.
        int seconds = Integer.parseInt(time);
        String timeStr = "";
        // For example, 3725 gives sec 5, min 2 and hour 1, so "01:02:05"; 125 gives "02:05"; 45
        // takes the else branch. That branch keeps the original text, so "045" becomes "045秒".
        if (seconds >= 60) {
            int sec = seconds % 60;
            int min = seconds / 60 % 60;
            int hour = seconds / 3600;
            if (hour > 0) {
                timeStr = String.format("%02d:%02d:%02d", hour, min, sec);
            } else {
                timeStr = String.format("%02d:%02d", min, sec);
            }
        } else {
            timeStr = time + "秒";
        }
        return timeStr;
    }
}
