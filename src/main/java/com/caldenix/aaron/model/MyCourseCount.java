/*
 * Serializable set of the user's own counters as public ints defaulting to 0; DataPool saves it to
 * the CourseCount file, so serialVersionUID must stay fixed for saved copies to load.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 我发布的课程数量
 */
public class MyCourseCount implements Serializable {

    private static final long serialVersionUID = 6774557906072055665L;
    /**
     * 上传数量
     */
    public int upload_count;
    /**
     * 精彩视频数
     */
    public int elegant_count;
    /**
     * 精彩视频点赞数
     */
    public int elegant_like_count;
    /**
     * 关注数据
     */
    public int attention_count;

    /**
     * 点赞数
     */
    public int like_count;
    /**
     * 我的点赞数
     */
    public int user_like_count;

    /**
     * 粉丝数量
     */
    public int fans_count;

}
