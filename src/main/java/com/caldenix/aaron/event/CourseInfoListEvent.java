/*
 * Fieldless event; the constructor does nothing and only the type matters.
 */
package com.caldenix.aaron.event;

/**
 * 课程详情列表数据请求完成，初始显示页面
 */
public class CourseInfoListEvent {

    public CourseInfoListEvent() {

    }
}
