package com.caldenix.aaron.model.level;

/**
 * Course record; the comment below lists what each field holds.
 */
public class CourseItemDao {

    /**
     *id: 课程的ID
     tid: 课程所属的舞校
     title: 课程标题
     path: 课程地址
     time: 课程时长
     reversion: 课程的大版本号
     */

    private String id;
    private String tid;
    private String title;
    private String path;
    private String time;
    private String reversion;


}
