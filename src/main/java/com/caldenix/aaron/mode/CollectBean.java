/*
 * A field holder for one list item; user_items carries the owner and is null until filled.
 */
package com.caldenix.aaron.mode;

/**
 * One collected course or work (user/collection_list); type "school" or "elegant".
 */
public class CollectBean {

    public String id = "";
    public String type = "";
    public String title = "";
    public String cover = "";
    public UserEntity user_items;
}
