/*
 * Stores one course's learning progress as a row of lean_video_db keyed by courseID: the last
 * video index reached and the total number of videos. getCurrentScale turns those two numbers into
 * a progress label and only reads the fields, so both must be set or loaded first.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "lean_video_db")
public class LeanVideoDao {
    @Column(name = "courseID",isId = true)
    private String courseID;
    @Column(name = "lastIndex")
    private int lastIndex;
    @Column(name = "videoSize")
    private int videoSize;


    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public String getCurrentScale(){
        // A lastIndex of 0 counts as "未开始学习" even when videoSize is positive, and so does a
        // videoSize of 0, which also keeps the division below from running with a zero divisor.
        if(videoSize > 0 && lastIndex > 0){
            // Reaching the last index counts as finished: with videoSize 10, lastIndex 9 gives 9 +
            // 1 >= 10, so the label is "已学完".
            if(lastIndex + 1 >= videoSize){
                return "已学完";
            }
            // With videoSize 10 and lastIndex 4 the scale is 0.4, and the int cast truncates 40.0
            // to 40, giving "已完成40%".
            double scale = (double)lastIndex / (double)videoSize;
            return "已完成" + ((int)(scale * 100)) + "%";
        }
        return "未开始学习";
    }
}
