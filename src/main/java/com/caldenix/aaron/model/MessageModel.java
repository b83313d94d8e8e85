/*
 * Holds one message entry from the server: cid, content and pcontent, the sender's face and
 * nicheng, a type and a long time. It has getters and setters and no logic.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * MessageModel parsed from server JSON (Gson) by the older screens.
 */
public class MessageModel extends BaseModel implements Serializable {
    private String cid;
    private String content;
    private String pcontent;
    private String face;
    private String nicheng;
    /**
     * time is a long, so a value beyond int range survives; this class does not fix its unit.
     */
    private long time;
    private String type;
    /**
     * isauth and isattention are ints here, while CourseInfo and RecommentInfo keep isattention as
     * a String, so values need converting between these classes.
     */
    private int isauth;
    private int isattention;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPcontent() {
        return pcontent;
    }

    public void setPcontent(String pcontent) {
        this.pcontent = pcontent;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

}
