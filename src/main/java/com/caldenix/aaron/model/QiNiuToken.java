/*
 * Holds three strings from the server (pic, video and video_key) with getters and setters. Nothing
 * here validates them, so each may be null when absent.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * QiNiuToken parsed from server JSON (Gson) by the older screens.
 */
public class QiNiuToken extends BaseModel implements Serializable {
    private String pic;
    private String video;
    private String video_key;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

}
