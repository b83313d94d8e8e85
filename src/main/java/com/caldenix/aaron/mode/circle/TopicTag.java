/*
 * Plain holder for a topic's id, name, cover and description, all empty by default; only name has
 * a getter and setter.
 */
package com.caldenix.aaron.mode.circle;

/**
 * A topic (#name#) that can be shared.
 */
public class TopicTag {

    public String id = "";
    public String name = "";
    public String cover = "";
    public String description = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
