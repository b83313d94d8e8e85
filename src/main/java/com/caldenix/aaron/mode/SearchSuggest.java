/*
 * Holds one search suggestion's display name.
 */
package com.caldenix.aaron.mode;

/**
 * 搜索项
 */
public class SearchSuggest {
    public String name;
}
