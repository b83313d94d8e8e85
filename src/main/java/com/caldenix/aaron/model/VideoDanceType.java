/*
 * Pairs a tags string from the server with a check flag. The flag defaults to false and changes
 * only through setCheck or deserialization.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * VideoDanceType parsed from server JSON (Gson) by the older screens.
 */
public class VideoDanceType extends BaseModel implements Serializable {
    private String tags;
    private boolean check;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
