package com.valletor.media;

/**
 * Durations in milliseconds; 180000 is 3 minutes, 5000 is 5 seconds, 5500 is 5.5 seconds.
 */
public class Config {
    /**
     * 上传最大时间 3分钟
     */
    public static final long timeMax = 180000;
    /**
     * 上传最短时间 5秒
     */
    public static final long timeMin = 5000;
    /**
     * 拍摄最大时间 3分钟
     */
    public static final long timeCameraMax = timeMax;
    /**
     * 拍摄最短时间 5.5秒
     */
    public static final long timeCameraMin = 5500;
}
