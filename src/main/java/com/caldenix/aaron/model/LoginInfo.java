/*
 * Holds the server's answer to a login: the user's id, profile fields, an apptoken, openid,
 * infoverify and an int auth. It is a plain holder with getters and setters and no checks.
 * TiaoBaUser.getLoginInfo copies every field of it into a TiaoBaUser, so a field added here is
 * lost there unless that method copies it too.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * LoginInfo parsed from server JSON (Gson) by the older screens.
 */
public class LoginInfo extends BaseModel implements Serializable {
    private String uid;
    private String nicheng;
    private String face;
    private String sex;
    private String province;
    private String city;
    private String cover;
    private String summary;
    /**
     * apptoken is one of the two values TiaoBaUser.isValid requires to be non-empty, together with
     * uid.
     */
    private String apptoken;
    private String openid;
    private String infoverify;
    /**
     * auth is an int here, unlike the String auth in CourseInfo and Lover, and it is copied as an
     * int into TiaoBaUser.
     */
    private int auth;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getInfoverify() {
        return infoverify;
    }

    public void setInfoverify(String infoverify) {
        this.infoverify = infoverify;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

}
