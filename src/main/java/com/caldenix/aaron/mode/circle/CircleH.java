/*
 * Plain holder for a circle's id, name and cover address, all empty by default, with getters for
 * id and name only.
 */
package com.caldenix.aaron.mode.circle;

/**
 * A group (circle) a work can be posted in.
 */
public class CircleH {

    public String id = "";
    public String name = "";
    public String cover = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
