/*
 * xUtils database row for one named setting. The table holds a type and its text content, and
 * because type is the id column there is one row per type.
 */
package com.caldenix.aaron.config;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One setting stored in the database: its name (type) is the primary key, so saving a setting
 * again replaces its content.
 */
@Table(name = "config_db_v3")
public class ConfigDao {
    @Column(name = "type", isId = true)
    private String type;
    /**
     * Stored as plain text. Any structure inside it is up to the caller.
     */
    @Column(name = "content")
    private String content;

    /**
     * xUtils needs a no-argument constructor to build rows.
     */
    public ConfigDao() {
    }

    public ConfigDao(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The content appears in full.
        return "ConfigDao{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
