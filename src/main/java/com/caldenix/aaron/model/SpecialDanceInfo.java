/*
 * Holds a title, content text and a thumb for one item from the server, with getters and setters
 * and no checks, so any of them may be null when the server omits it.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * SpecialDanceInfo parsed from server JSON (Gson) by the older screens.
 */
public class SpecialDanceInfo extends BaseModel implements Serializable {
    private String title;
    private String content;
    private String thumb;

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

}
