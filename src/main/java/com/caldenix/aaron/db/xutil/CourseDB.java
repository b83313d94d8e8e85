package com.caldenix.aaron.db.xutil;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.caldenix.aaron.model.CourseInfo;

import java.io.Serializable;

/**
 * Row of a downloaded course in "tiaoba.db": the course fields of CourseInfo plus its download states.
 */
@Table(name = "course_db")
public class CourseDB implements Serializable {
    private String id;
    private String uid;
    private String title;
    private String content;
    private String thumb;
    private String type;
    private String channel;
    private String face;
    private String nicheng;
    private String auth;
    private int isauth;
    private String isattention;
    private String islike;
    private String length;
    private String size;
    private String comment_count;
    private String like_count;
    private String relevant_tag;
    private int stateDownload;
    private int stateDownload2;

    @Id
    private int _id;

    public CourseDB() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getIsattention() {
        return isattention;
    }

    public void setIsattention(String isattention) {
        this.isattention = isattention;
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getRelevant_tag() {
        return relevant_tag;
    }

    public void setRelevant_tag(String relevant_tag) {
        this.relevant_tag = relevant_tag;
    }

    public int getStateDownload() {
        return stateDownload;
    }

    public void setStateDownload(int stateDownload) {
        this.stateDownload = stateDownload;
    }

    public int getStateDownload2() {
        return stateDownload2;
    }

    public void setStateDownload2(int stateDownload2) {
        this.stateDownload2 = stateDownload2;
    }

    public static CourseDB convert(CourseInfo info) {
        CourseDB db = new CourseDB();
        db.id = info.getId();
        db.uid = info.getUid();
        db.title = info.getTitle();
        db.content = info.getContent();
        db.thumb = info.getThumb();
        db.type = info.getType();
        db.channel = info.getChannel();
        db.face = info.getFace();
        db.nicheng = info.getNicheng();
        db.auth = info.getAuth();
        db.isauth = info.getIsauth();
        db.isattention = info.getIsattention();
        db.islike = info.getIslike();
        db.length = info.getLength();
        db.size = info.getSize();
        db.comment_count = info.getComment_count();
        db.like_count = info.getLike_count();
        db.relevant_tag = info.getRelevant_tag();
        db.stateDownload = info.getStateDownload();
        db.stateDownload2 = info.getStateDownload2();
        return db;
    }

    public static CourseInfo convert(CourseDB db) {
        CourseInfo info = new CourseInfo();
        info.setId(db.id);
        info.setUid(db.uid);
        info.setTitle(db.title);
        info.setContent(db.content);
        info.setThumb(db.thumb);
        info.setType(db.type);
        info.setChannel(db.channel);
        info.setFace(db.face);
        info.setNicheng(db.nicheng);
        info.setAuth(db.auth);
        info.setIsauth(db.isauth);
        info.setIsattention(db.isattention);
        info.setIslike(db.islike);
        info.setLength(db.length);
        info.setSize(db.size);
        info.setComment_count(db.comment_count);
        info.setLike_count(db.like_count);
        info.setRelevant_tag(db.relevant_tag);
        info.setStateDownload(db.stateDownload);
        info.setStateDownload2(db.stateDownload2);
        return info;
    }
}
