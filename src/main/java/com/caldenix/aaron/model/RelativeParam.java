/*
 * Bundles the three values of a related-courses request: a course id, a relative tag and a page
 * number.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * RelativeParam parsed from server JSON (Gson) by the older screens.
 */
public class RelativeParam extends BaseModel implements Serializable {
    private String courseId;
    private String relativeTag;
    private int page;

    public RelativeParam() {
    }

    /**
     * Takes its arguments in the order page, tag, id, the reverse of the field order. Two String
     * arguments swapped at a call site still compile but mix up tag and id.
     */
    public RelativeParam(int page, String relativeTag, String courseId) {
        this.page = page;
        this.relativeTag = relativeTag;
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getRelativeTag() {
        return relativeTag;
    }

    public void setRelativeTag(String relativeTag) {
        this.relativeTag = relativeTag;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
