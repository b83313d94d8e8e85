/*
 * Maps the xUtils table search_db_v3, with the word as its id column and a long time used for
 * ordering.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A search word the user searched, newest by time first; searching a word again updates its time.
 */
@Table(name = "search_db_v3")
public class SearchDao {
    /**
     * Because key is the id column, a word appears at most once in the table.
     */
    @Column(name = "key", isId = true)
    private String key;
    @Column(name = "time")
    private long time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
