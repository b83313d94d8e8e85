/*
 * Holds the signed-in user in one shape however it was made: from a server login through
 * getLoginInfo, from openid, name, face, description and loginPlatform through the five-argument
 * constructor, or as a copy of another user. isValid then decides whether the object has the
 * non-empty uid and apptoken the server gives. All fields are plain values with getters and
 * setters, and nothing is checked on set.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * TiaoBaUser parsed from server JSON (Gson) by the older screens.
 */
public class TiaoBaUser extends BaseModel implements Serializable {
    private String uid;
    private String name;
    private String face;
    /**
     * portraitUrl is separate from face, but getLoginInfo fills both from the same face value.
     */
    private String portraitUrl;
    private String sex;
    private String city;
    private String province;
    private String cover;
    private String summary;
    private String description;
    private String apptoken;
    private String openid;
    private String infoverify;
    private String loginPlatform;
    private int auth;

    public TiaoBaUser() {
    }

    /**
     * Sets only these five fields; uid and apptoken stay null, so a user built this way fails
     * isValid until both are set.
     */
    public TiaoBaUser(String openid, String name, String face, String description, String loginPlatform) {
        this.openid = openid;
        this.name = name;
        this.face = face;
        this.description = description;
        this.loginPlatform = loginPlatform;
    }

    /**
     * Copies all fifteen fields. They are Strings and an int, so the two objects share no mutable
     * state, and later setters on either leave the other unchanged. A null other throws
     * NullPointerException at the first read.
     */
    public TiaoBaUser(TiaoBaUser other) {
        this.uid = other.uid;
        this.name = other.name;
        this.face = other.face;
        this.portraitUrl = other.portraitUrl;
        this.sex = other.sex;
        this.city = other.city;
        this.province = other.province;
        this.cover = other.cover;
        this.summary = other.summary;
        this.description = other.description;
        this.apptoken = other.apptoken;
        this.openid = other.openid;
        this.infoverify = other.infoverify;
        this.loginPlatform = other.loginPlatform;
        this.auth = other.auth;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(String loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }


    /** A user is usable when the server gave it an id and a token. */
    public boolean isValid() {
        // Checks for null before length, so a missing value returns false instead of throwing. For
        // example, uid "42" with apptoken "" gives false, and both non-empty gives true. A token
        // made only of spaces still counts as non-empty.
        return uid != null && uid.length() > 0 && apptoken != null && apptoken.length() > 0;
    }

    /** The user the server answered a login with. */
    public static TiaoBaUser getLoginInfo(LoginInfo info) {
        // nicheng becomes name, and face fills both face and portraitUrl. description and
        // loginPlatform are not in LoginInfo and stay null. A null info throws
        // NullPointerException at the first getter.
        TiaoBaUser user = new TiaoBaUser();
        user.uid = info.getUid();
        user.name = info.getNicheng();
        user.face = info.getFace();
        user.portraitUrl = info.getFace();
        user.sex = info.getSex();
        user.province = info.getProvince();
        user.city = info.getCity();
        user.cover = info.getCover();
        user.summary = info.getSummary();
        user.apptoken = info.getApptoken();
        user.openid = info.getOpenid();
        user.infoverify = info.getInfoverify();
        user.auth = info.getAuth();
        return user;
    }
}
