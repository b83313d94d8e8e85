/*
 * Carries a course id with an optional type, circle details and course detail, and the fields not
 * set stay null. The setters that return this can be chained, as in new
 * DownloadOverEvent(id).setType(t).setCourseDetail(d).
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;

public class DownloadOverEvent {

    private String type;
    private String courseId;
    private CircleDetails circleDetails;

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public DownloadOverEvent setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    private CourseDetail courseDetail;

    public DownloadOverEvent(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * setCourseId returns void, so it cannot be chained like the other setters.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getType() {
        return type;
    }

    public DownloadOverEvent setType(String type) {
        this.type = type;
        return this;
    }

    public CircleDetails getCircleDetails() {
        return circleDetails;
    }

    public DownloadOverEvent setCircleDetails(CircleDetails circleDetails) {
        this.circleDetails = circleDetails;
        return this;
    }
}
