/*
 * Three token strings, empty by default; picture and video have getters, while face is read as a
 * field.
 */
package com.caldenix.aaron.mode;

/**
 * Upload tokens (file/get_upload_token): picture for pictures, video for videos, face for avatars.
 */
public class TokenQ {

    public String picture = "";
    public String video = "";
    public String face = "";

    public String getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }
}
