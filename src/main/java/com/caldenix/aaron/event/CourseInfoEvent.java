/*
 * Event carrying the list of downloaded courses; it holds the list exactly as passed and offers no
 * way to replace it.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.CourseInfo;
import java.util.List;

/**
 * All downloaded courses, read from the download database.
 */
public class CourseInfoEvent {

    private final List<CourseInfo> courseList;

    public CourseInfoEvent(List<CourseInfo> courseList) {
        this.courseList = courseList;
    }

    public List<CourseInfo> getCourseList() {
        return courseList;
    }
}
