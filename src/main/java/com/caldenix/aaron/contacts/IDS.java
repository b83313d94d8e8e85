/*
 * Holds fixed IDs for local notifications, one per scheduled day offset, and groups each series
 * into an array so callers can loop over it.
 */
package com.caldenix.aaron.contacts;

public class IDS {

    /**
     * 本地 Notification，t+1|2|3|5|7|10|14
     */
    public static final int localNotiNew1 = 10000;
    public static final int localNotiNew2 = 10001;
    public static final int localNotiNew3 = 10002;
    public static final int localNotiNew5 = 10003;
    public static final int localNotiNew7 = 10004;
    public static final int localNotiNew10 = 10005;
    public static final int localNotiNew14 = 10006;


    /**
     * 本地 Notification，m+3|7|14
     */
    public static final int localNotiM3 = 1103;
    public static final int localNotiM7 = 1107;
    public static final int localNotiM14 = 1114;

    public static final int[] localNotiNewIds=new int[]{localNotiNew1,localNotiNew2,localNotiNew3,localNotiNew5,localNotiNew7,localNotiNew10,localNotiNew14};
    public static final int[] localNotiMIds=new int[]{localNotiM3,localNotiM7,localNotiM14};
}
