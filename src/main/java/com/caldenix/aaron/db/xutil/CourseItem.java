/*
 * Plain row of the course_item table: a course id with its detail data as text, a downloaded flag
 * and a state number, each with a getter and setter.
 */
package com.caldenix.aaron.db.xutil;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Cached course detail in "tiaoba.db": the detail JSON of one course and whether it is downloaded.
 */
@Table(name = "course_item")
public class CourseItem implements Serializable {

    /**
     * Database key with no accessor, left to the database library.
     */
    @Id
    private int _id;
    private String courseId;
    private String data;
    private boolean isDown;
    private int state;

    public CourseItem() {
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * The setter is named setIsDown while the getter is isDown.
     */
    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
