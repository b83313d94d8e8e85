/*
 * Maps a cached user record onto the xUtils table m_user_info_cache, with uid as the id column and
 * time_db stored in the time column. It also supplies a display name that falls back to the uid
 * when the nickname is blank.
 */
package com.caldenix.aaron.mode;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "m_user_info_cache")
public class UserEntityDao {


    @Column(name = "uid", isId = true)
    private String uid;
    @Column(name = "nicheng")
    private String nicheng;
    @Column(name = "face")
    private String face;

    @Column(name = "time")
    private long time_db;

    public UserEntityDao() {
        uid = "0";
        nicheng = "";
        face = "";
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNicheng() {
        return nicheng;
    }

    /**
     * A null or whitespace-only nicheng falls back to the uid, so uid "42" gives "ID:42"; a
     * non-blank name is returned untrimmed.
     */
    public String noNullNicheng() {
        if (nicheng == null || nicheng.trim().length() == 0) {
            return "ID:" + uid;
        }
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


    public long getTime_db() {
        return time_db;
    }

    public void setTime_db(long time_db) {
        this.time_db = time_db;
    }


}
