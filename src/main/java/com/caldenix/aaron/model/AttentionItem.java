/*
 * Serializable model of an item in a follow feed. It stores almost everything as strings; islike,
 * like, like_count, hits and comment_count default to "0" so they read as zero when the server
 * omits them. The two static converters copy an item into a RecommentInfo or a Course for code
 * that works with those types. Each copies only a subset of fields, so values missing from a
 * conversion arrive at the target with its own defaults.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 关注实体
 */
public class AttentionItem extends BaseModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 7705916407703203421L;
    /**
     * String "0" defaults mean a missing server value displays as zero rather than null.
     */
    private String islike = "0";
    private String like = "0";
    private String like_count = "0";
    private String id;
    private String content;
    private String thumb;
    private String inserttime;
    private String face;
    private String nicheng;
    private String support;
    private String file;
    private String hits = "0";
    private String length;
    private String title;
    private String uid;
    private String comment_count = "0";
    private String comment;
    private String auth;
    private String type;
    private String dance;
    private String degree;
    private String down;
    /**
     * Unlike auth, which is a string, isauth is an int and defaults to 0.
     */
    private int isauth;

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getDance() {
        return dance;
    }

    public void setDance(String dance) {
        this.dance = dance;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Copies comment, content, face, file, id, inserttime, islike, length, support, like, nicheng,
     * thumb, uid, hits and isauth. Title, counts, auth, type, dance, degree and down are not
     * copied, and isattention is always set to "1". A null item throws NullPointerException.
     */
    public static RecommentInfo getRecommentInfo(AttentionItem mItem) {
        RecommentInfo mInfo = new RecommentInfo();
        mInfo.setComment(mItem.getComment());
        mInfo.setContent(mItem.getContent());
        mInfo.setFace(mItem.getFace());
        mInfo.setFile(mItem.getFile());
        mInfo.setId(mItem.getId());
        mInfo.setInserttime(mItem.getInserttime());
        mInfo.setIslike(mItem.getIslike());
        mInfo.setLength(mItem.getLength());
        mInfo.setIsattention("1");
        mInfo.setSupport(mItem.getSupport());
        mInfo.setLike(mItem.getLike());
        mInfo.setNicheng(mItem.getNicheng());
        mInfo.setThumb(mItem.getThumb());
        mInfo.setUid(mItem.getUid());
        mInfo.setHits(mItem.getHits());
        mInfo.setIsauth(mItem.getIsauth());
        return mInfo;

    }

    /**
     * Copies comment_count, content, dance, down, degree, title, like_count, id, islike and thumb,
     * and always sets type to "1". Face, nicheng, uid, file and hits are not carried over. A null
     * item throws NullPointerException.
     */
    public static Course getCourseDetail(AttentionItem mItem) {
        Course mCourse = new Course();
        mCourse.setComment_count(mItem.getComment_count());
        mCourse.setContent(mItem.getContent());
        mCourse.setDance(mItem.getDance());
        mCourse.setDown(mItem.getDown());
        mCourse.setDegree(mItem.getDegree());
        mCourse.setTitle(mItem.getTitle());
        mCourse.setType("1");
        mCourse.setLike_count(mItem.getLike_count());
        mCourse.setId(mItem.getId());
        mCourse.setIslike(mItem.getIslike());
        mCourse.setThumb(mItem.getThumb());
        return mCourse;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}
