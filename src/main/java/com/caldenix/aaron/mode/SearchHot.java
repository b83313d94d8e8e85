/*
 * A single word entry with an id; getName gives the text to show.
 */
package com.caldenix.aaron.mode;

/**
 * A hot search word (search/hot).
 */
public class SearchHot {

    public String id = "";
    public String name = "";

    public String getName() {
        return name;
    }
}
