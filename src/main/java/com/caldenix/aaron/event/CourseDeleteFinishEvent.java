/*
 * Empty event class; receiving an instance is the whole message.
 */
package com.caldenix.aaron.event;

/**
 * 课程删除完成
 */
public class CourseDeleteFinishEvent {

    public CourseDeleteFinishEvent() {
        super();
    }

}
