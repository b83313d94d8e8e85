/*
 * Holds one recommended work: ids, content, a thumb and file, the author's face and nicheng, a
 * music list, counts and flags. Most values stay text as received, while istop, isauth and
 * position are ints and self is a boolean. It has no logic of its own, so callers read and change
 * it only through the getters and setters.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * RecommentInfo parsed from server JSON (Gson) by the older screens.
 */
public class RecommentInfo extends BaseModel implements Serializable {
    private String id;
    private String uid;
    private String content;
    private String thumb;
    private String file;
    private String face;
    private String nicheng;
    /**
     * The music list is stored and returned as the same reference, not a copy, so changes made
     * through getMusic show up in this object. It is null when the server sends none.
     */
    private java.util.List<com.caldenix.aaron.model.level.MusicDao> music;
    private String inserttime;
    /**
     * hits, comment, like and support are strings, so arithmetic on them needs parsing first, and
     * an absent one is null, not 0.
     */
    private String hits;
    private String comment;
    private String like;
    private String support;
    /**
     * islike and isattention are strings here, unlike the int isattention of MessageModel, so any
     * test of them compares text.
     */
    private String islike;
    private String isattention;
    /**
     * istop and isauth are ints, so an absent value reads as 0.
     */
    private int istop;
    private String length;
    private int isauth;
    /**
     * position and self default to 0 and false until set.
     */
    private int position;
    private boolean self;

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

    public java.util.List<com.caldenix.aaron.model.level.MusicDao> getMusic() {
        return music;
    }

    public void setMusic(java.util.List<com.caldenix.aaron.model.level.MusicDao> music) {
        this.music = music;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getIsattention() {
        return isattention;
    }

    public void setIsattention(String isattention) {
        this.isattention = isattention;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

}
