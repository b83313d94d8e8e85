/*
 * Maps one row of the xUtils table cache_db. isId marks urlId as the primary key, so each request
 * key holds at most one row, with its reply text, stored time and level.
 */
package com.caldenix.aaron.model.level;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One cached HTTP reply of the older screens: the request key, the reply text, when it was stored
 * and its cache level.
 */
@Table(name = "cache_db")
public class CacheDao {
    @Column(name = "urlId", isId = true)
    private String urlId;
    @Column(name = "content")
    private String content;
    /**
     * The stored time is a long; its unit is set by whoever writes the row.
     */
    @Column(name = "time")
    private long time;
    /**
     * The cache level is a plain int with no range enforced here.
     */
    @Column(name = "level")
    private int level;

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
