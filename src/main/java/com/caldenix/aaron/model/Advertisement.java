/*
 * Holds one advert's server fields behind getters and setters, plus a linked MegaGameItem and a
 * drawable id. It implements Serializable, so Java serialization of it also requires match_data,
 * when set, to be serializable.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * Advertisement parsed from server JSON (Gson) by the older screens.
 */
public class Advertisement extends BaseModel implements Serializable {
    private String id;
    private String title;
    private String content;
    private String thumb;
    private String time;
    private String type;
    private String comment;
    private String jump;
    /**
     * match is an int, so a missing value reads as 0.
     */
    private int match;
    private MegaGameItem match_data;

    public Advertisement() {
    }

    /**
     * The six-argument constructor leaves comment, jump and match_data null and match 0; set them
     * through their setters.
     */
    public Advertisement(String id, String title, String content, String thumb, String time, String type) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.thumb = thumb;
        this.time = time;
        this.type = type;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public MegaGameItem getMatch_data() {
        return match_data;
    }

    public void setMatch_data(MegaGameItem match_data) {
        this.match_data = match_data;
    }


    /** Picture from the app's own drawables, shown instead of thumb. */
    public int thumbResid;
}
