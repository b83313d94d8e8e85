/*
 * Row type that xUtils maps to the course_video_db table, holding one lesson video of a course
 * with its local path and two download state codes. convert turns a Video into this type and back,
 * copying the same ten fields in constructor order, so the four otherState fields never travel
 * through Video and come back as 0 or null. MyDBTools finds and updates rows by id together with
 * tid, while _id is the table's @Id key.
 */
package com.caldenix.aaron.db.xutil;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.caldenix.aaron.model.Video;

import java.io.Serializable;

@Table(name = "course_video_db")
public class CourseVideoDB implements Serializable {
    private String id;//String 功课id
    private String title;//String 功课标题
    private String time;//String 发布时间

    private String tid;//String 课程id
    private String reversion;//String 版本

    /**
     * MyDBTools.checkUpDBFile treats a value not starting with "http" as a local file and checks
     * that it exists; an empty value marks the row as an error.
     */
    private String path;//本地路徑

    /**
     * state takes the STATE_ codes (0 to 2) and stateDown takes the STATE2_ codes (0, then 11 to
     * 17); the two sets share only 0, the idle value.
     */
    private int state = STATE_IDLE;
    private int stateDown = STATE2_IDLE;

    public final static int STATE_IDLE = 0;
    public final static int STATE_DOWNLOADING = 1;
    public final static int STATE_OVER = 2;

    public final static int STATE2_IDLE = 0;
    public final static int STATE2_READY = 11;
    public final static int STATE2_STARTING = 12;

    public final static int STATE2_PAUSE = 13;
    public final static int STATE2_OVER = 14;
    /**
     * MyDBTools.setErrorFile pairs STATE2_ERROR (15) with STATE_OVER (2) when a video's file is
     * missing.
     */
    public final static int STATE2_ERROR = 15;
    public final static int STATE2_ERROR2 = 16;
    public final static int STATE2_ERROR3 = 17;

    private boolean isDown;

    /**
     * The otherState fields are not set by the full constructor or by either convert, so only
     * their setters fill them.
     */
    private int otherState1;//预留字段
    private int otherState2;
    private String otherState3;
    private String otherState4;

    /**
     * Key xUtils uses for this table, passed through convert unchanged; MyDBTools looks rows up by
     * id and tid rather than by this field.
     */
    @Id
    private int _id;

    public CourseVideoDB() {
    }

    public CourseVideoDB(String id, String title, String time, String tid, String reversion, String path, int state, int stateDown, boolean isDown, int _id) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.tid = tid;
        this.reversion = reversion;
        this.path = path;
        this.state = state;
        this.stateDown = stateDown;
        this.isDown = isDown;
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getReversion() {
        return reversion;
    }

    public void setReversion(String reversion) {
        this.reversion = reversion;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStateDown() {
        return stateDown;
    }

    public void setStateDown(int stateDown) {
        this.stateDown = stateDown;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public int getOtherState1() {
        return otherState1;
    }

    public void setOtherState1(int otherState1) {
        this.otherState1 = otherState1;
    }

    public int getOtherState2() {
        return otherState2;
    }

    public void setOtherState2(int otherState2) {
        this.otherState2 = otherState2;
    }

    public String getOtherState4() {
        return otherState4;
    }

    public void setOtherState4(String otherState4) {
        this.otherState4 = otherState4;
    }

    public String getOtherState3() {
        return otherState3;
    }

    public void setOtherState3(String otherState3) {
        this.otherState3 = otherState3;
    }

    public int get_id() {
        return _id;
    }



    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Copies the ten Video fields in the order the constructor expects; putting them out of order
     * would silently swap values of the same type, such as id and title.
     */
    public static CourseVideoDB convert(Video video){
        CourseVideoDB db = new CourseVideoDB(video.getId(),video.getTitle(),video.getTime(),
                video.getTid(),video.getReversion(),video.getPath(),video.getState(),video.getStateDown(),video.isDown(),video.get_id());
        return db;
    }

    public static Video convert(CourseVideoDB video){
        Video db = new Video(video.getId(),video.getTitle(),video.getTime(),
                video.getTid(),video.getReversion(),video.getPath(),video.getState(),video.getStateDown(),video.isDown(),video.get_id());
        return db;
    }
}
