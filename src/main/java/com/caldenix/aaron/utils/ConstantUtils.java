/*
 * Holds shared constants: a sentinel for invalid page numbers, a dim overlay colour, a charset
 * name, an empty string, and keys for passing video, page and user values.
 */
package com.caldenix.aaron.utils;

/**
 * 常量工具类
 */
public class ConstantUtils {

    /**
     * 页码传递时,无效页码时的默认值
     */
    public static final int INVALID_PAGE_NUM = -1;

    /**
     * 蒙板背景色
     */
    public static final int DIM_BACKGROUND_COLOR = 0xCC000000;

    /**
     * EncryptUtils uses this to encode input before hashing.
     */
    public static final String CHARSET_UTF_8 = "UTF-8";

    public static final String EMPTY_STR = "";

    /**
     * 视频列表传递的视频对象集合
     */
    public static final String EXTRA_VIDEO_INFOS = "ExtraVideoInfos";
    /**
     * 单个视频传递的视频对象
     */
    public static final String EXTRA_VIDEO_INFO = "ExtraVideoInfo";
    /**
     * 单个视频传递是当前的页码
     */
    public static final String EXTRA_PAGE_NUM = "ExtraPageNum";

    /**
     * Key for passing a user object, alongside the video keys above.
     */
    public static final String EXTRA_USER_INFO = "ExtraUserInfo";

}
