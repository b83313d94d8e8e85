/*
 * Event carrying course ids to delete; the list is stored as passed, so later changes to it are
 * seen by receivers.
 */
package com.caldenix.aaron.event;

import java.util.ArrayList;

/**
 * Course ids to delete from the download database.
 */
public class CourseDeleteEvent {

    private final ArrayList<String> courseIds;

    public CourseDeleteEvent(ArrayList<String> courseIds) {
        this.courseIds = courseIds;
    }

    public ArrayList<String> getCourseIds() {
        return courseIds;
    }
}
