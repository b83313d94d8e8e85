/*
 * Makes cache-table time stamps by delegating to DateUtils.getMachineFormatTime.
 */
package com.caldenix.aaron.util;

import com.caldenix.aaron.utils.DateUtils;

/**
 * Time stamps of the older cache tables.
 */
public class TimeUtils {

    /** The current time in the format the cache tables store. */
    public static String now() {
        return DateUtils.getMachineFormatTime();
    }
}
