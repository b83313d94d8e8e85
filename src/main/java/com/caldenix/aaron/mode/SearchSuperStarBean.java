/*
 * One group of a letter-indexed list: prefix is the group header and data holds its stars, which
 * may be null.
 */
package com.caldenix.aaron.mode;

import java.util.List;

/**
 * One section of the star list (search/get_star): the stars whose names start with prefix.
 */
public class SearchSuperStarBean {

    public String prefix = "";
    public List<SuperStarBean> data;

    public String getPrefix() {
        return prefix;
    }

    public List<SuperStarBean> getData() {
        return data;
    }
}
