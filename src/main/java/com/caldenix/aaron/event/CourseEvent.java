/*
 * Event pairing a course id with that course's stored videos; both values are fixed at
 * construction and the list is kept as passed.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.Video;
import java.util.List;

/**
 * The stored videos of one downloaded course.
 */
public class CourseEvent {

    private final String courseId;
    private final List<Video> videos;

    public CourseEvent(String courseId, List<Video> videos) {
        this.courseId = courseId;
        this.videos = videos;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
