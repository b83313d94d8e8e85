/*
 * Serializable ranking entry with face, uid, nicheng, id, thumb, content, hot and isauth, each
 * behind a plain getter and setter.
 */
package com.caldenix.aaron.model.level;

import java.io.Serializable;

public class MegaGameRanking implements Serializable {

    private String face;
    /**
     * uid and id are int here, while the other models in this package keep ids as String, so
     * values must be converted before comparing across them.
     */
    private int uid;
    private String nicheng;
    private int id;
    private String thumb;

    private String content;
    private int hot;



    /**
     * isauth is an int, so it reads 0 until setIsauth runs; the String fields start null.
     */
    private int isauth;

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }




    public void setFace(String face) {
        this.face = face;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getFace() {
        return face;
    }

    public int getUid() {
        return uid;
    }

    public String getNicheng() {
        return nicheng;
    }

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public  String getContent() {
        return content;
    }

    public int getHot() {
        return hot;
    }
}
