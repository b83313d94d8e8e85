/*
 * Plain holder for a slide's id, title, cover, skip_type and skip_value, all empty by default.
 */
package com.caldenix.aaron.mode.home;

/**
 * A slide of a banner block.
 */
public class Banner {

    public String id = "";
    public String title = "";
    public String cover = "";
    public String skip_type = "";
    public String skip_value = "";
}
