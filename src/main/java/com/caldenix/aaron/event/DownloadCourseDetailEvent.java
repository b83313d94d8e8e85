/*
 * Event wrapping one CourseDetail whose videos should be saved for download; the detail is fixed
 * at construction.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.CourseDetail;

/**
 * A course whose videos are to be saved for download.
 */
public class DownloadCourseDetailEvent {

    private final CourseDetail courseDetail;

    public DownloadCourseDetailEvent(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }
}
