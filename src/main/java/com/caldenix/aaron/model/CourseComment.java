/*
 * Holds one comment's ids, content, face, time, isauth, nicheng and pnicheng. It can be built
 * empty for Gson, from explicit values, or as a copy of another comment, and it is Serializable.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * CourseComment parsed from server JSON (Gson) by the older screens.
 */
public class CourseComment extends BaseModel implements Serializable {
    private String id;
    private String uid;
    private String pid;
    private String content;
    private String face;
    private String inserttime;
    private int isauth;
    private String nicheng;
    private String pnicheng;

    public CourseComment() {
    }

    /**
     * Arguments come in a different order from the fields: inserttime, content, face, uid, pid,
     * pnicheng, nicheng, id. Swapping two of these strings still compiles, so check the order at
     * each call. isauth stays 0.
     */
    public CourseComment(String inserttime, String content, String face, String uid, String pid, String pnicheng, String nicheng, String id) {
        this.inserttime = inserttime;
        this.content = content;
        this.face = face;
        this.uid = uid;
        this.pid = pid;
        this.pnicheng = pnicheng;
        this.nicheng = nicheng;
        this.id = id;
    }

    /**
     * Takes the same argument order as the eight-argument form, with isauth added last.
     */
    public CourseComment(String inserttime, String content, String face, String uid, String pid, String pnicheng, String nicheng, String id, int isauth) {
        this.inserttime = inserttime;
        this.content = content;
        this.face = face;
        this.uid = uid;
        this.pid = pid;
        this.pnicheng = pnicheng;
        this.nicheng = nicheng;
        this.id = id;
        this.isauth = isauth;
    }

    /**
     * Copies all nine fields one by one; the strings are shared with other, and since String is
     * immutable, calling setters on the copy leaves other unchanged. A null other throws
     * NullPointerException.
     */
    public CourseComment(CourseComment other) {
        this.id = other.id;
        this.uid = other.uid;
        this.pid = other.pid;
        this.content = other.content;
        this.face = other.face;
        this.inserttime = other.inserttime;
        this.isauth = other.isauth;
        this.nicheng = other.nicheng;
        this.pnicheng = other.pnicheng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getPnicheng() {
        return pnicheng;
    }

    public void setPnicheng(String pnicheng) {
        this.pnicheng = pnicheng;
    }

}
