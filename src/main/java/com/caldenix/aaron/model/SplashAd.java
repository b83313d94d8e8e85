/*
 * Holds a splash advert: a numeric id and type, a url, a picture and a separate picturePath. The
 * two picture fields are independent strings, and setting one never updates the other.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * SplashAd parsed from server JSON (Gson) by the older screens.
 */
public class SplashAd extends BaseModel implements Serializable {
    private int id;
    /**
     * type is an int, so an omitted value reads as 0.
     */
    private int type;
    private String url;
    private String picture;
    private String picturePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

}
