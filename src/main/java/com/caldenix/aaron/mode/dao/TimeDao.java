/*
 * Stores one time value in time_db, keyed by timeId, together with a flag saying whether the value
 * belongs to a course. The class has only accessors and a toString that prints all three fields.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "time_db")
public class TimeDao {

    @Column(name = "timeId",isId = true)
    private String timeId;
    @Column(name = "isCourse")
    private boolean isCourse;
    @Column(name = "timeValue")
    private long timeValue;

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(long timeValue) {
        this.timeValue = timeValue;
    }

    public boolean isCourse() {
        return isCourse;
    }

    /**
     * The flag is set through setCourse and read through isCourse, not through names built from
     * the field.
     */
    public void setCourse(boolean course) {
        isCourse = course;
    }

    @Override
    public String toString() {
        return "TimeDao{" +
                "timeId='" + timeId + '\'' +
                ", isCourse=" + isCourse +
                ", timeValue=" + timeValue +
                '}';
    }
}
