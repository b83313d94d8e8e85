/*
 * Serializable record of an item's like, comment and attention figures, built by static factories
 * from a RecommentInfo, a CourseDetail's teach data or a Course. Each factory copies only the
 * fields its source offers; the rest keep the defaults "0", false or null. Counts and the like
 * flag stay as strings.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 信息变化,点赞和评论需要两头兼顾
 */
public class ItemChange implements Serializable {


    /**
     * Kept fixed so serialized ItemChange objects from earlier runs still deserialize.
     */
    private static final long serialVersionUID = 8862050495291550476L;
    // ex:评论被点赞
    private String uid = "0";
    private String id = "0";
    private String islike = "0";
    private String like_count = "0";
    private boolean isattention = false;
    private String comment_count = "0";
    private String thumb;
    /**
     * True when built from a CourseDetail or Course, false when built from a RecommentInfo.
     */
    private boolean state;

    public static ItemChange getItemChange(RecommentInfo info) {
        ItemChange curseChange = new ItemChange();
        // Source support becomes like_count and comment becomes comment_count; uid stays "0" and
        // thumb stays null.
        curseChange.setLike_count(info.getSupport());
        curseChange.setIslike(info.getIslike());
        curseChange.setComment_count(info.getComment());
        curseChange.setId(info.getId());
        // Only the exact string "1" counts as attention; "0", null or "true" give false.
        curseChange.setIsattention("1".equals(info.getIsattention()));
        curseChange.setState(false);
        return curseChange;
    }


    public static ItemChange getCurseChange(CourseDetail data) {
        ItemChange curseChange = new ItemChange();
        // Calls getTeach for every field, so a CourseDetail whose teach is null throws
        // NullPointerException here.
        curseChange.setComment_count(data.getTeach().getComment_count());
        curseChange.setLike_count(data.getTeach().getLike_count());
        curseChange.setId(data.getTeach().getId());
        curseChange.setIsattention("1".equals(data.getTeach().getIsattention()));
        curseChange.setIslike(data.getTeach().getIslike());
        curseChange.setThumb(data.getTeach().getThumb());
        curseChange.setUid(data.getTeach().getUid());
        curseChange.setState(true);
        return curseChange;
    }

    /**
     * Copies only like count, id and islike; comment_count stays "0" and isattention false.
     */
    public static ItemChange getCurseChange(Course data) {
        ItemChange curseChange = new ItemChange();
        curseChange.setLike_count(data.getLike_count());
        curseChange.setId(data.getId());
        curseChange.setIslike(data.getIslike());
        curseChange.setState(true);
        return curseChange;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }


    public boolean isIsattention() {
        return isattention;
    }

    public void setIsattention(boolean isattention) {
        this.isattention = isattention;
    }
}
