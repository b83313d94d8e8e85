/*
 * Maps one row of the xUtils table cache_db_v3, where key is the id column, so one request key has
 * at most one stored answer.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A cached server answer: key is the request, content the answer, time when it was stored.
 */
@Table(name = "cache_db_v3")
public class CacheDao {
    /**
     * As the id column, key must be unique within the table.
     */
    @Column(name = "key", isId = true)
    private String key;
    @Column(name = "content")
    private String content;
    @Column(name = "time")
    private long time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
}
