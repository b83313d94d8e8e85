/*
 * Serializable selectable item whose itemType (Type_Sex, Type_One or Type_Two) marks its kind, and
 * which can hold child SelectBeans in items to form a tree. isSelect is the selection state:
 * setFollow_status derives it from the follow string, and changeSelect toggles it.
 */
package com.caldenix.aaron.mode.select;

import java.io.Serializable;
import java.util.List;

public class SelectBean implements Serializable {
    public static final int Type_Sex = 0;
    public static final int Type_One = 1;
    public static final int Type_Two = 2;

    public int itemType;
    public boolean isSelect;

    public String cover;
    /**
     * Private, so outside code can set it only through setFollow_status, which also updates
     * isSelect.
     */
    private String follow_status;
    public String title;
    public String description;
    public String id;
    public List<SelectBean> items;

    public SelectBean() {
    }

    /**
     * Leaf form: sets an id and leaves items null.
     */
    public SelectBean(int itemType, String title, String description, String id) {
        this.itemType = itemType;
        this.title = title;
        this.description = description;
        this.id = id;
    }

    /**
     * Group form: sets the child items and leaves id null.
     */
    public SelectBean(int itemType, String title, String desc, List<SelectBean> items) {
        this.itemType = itemType;
        this.title = title;
        this.description = desc;
        this.items = items;
    }


    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
        isSelect = "1".equals(follow_status);
    }

    /**
     * Flips only isSelect and leaves follow_status unchanged, so the two can disagree afterwards.
     */
    public void changeSelect() {
        isSelect = !isSelect;
    }

    /**
     * itemType 0 equals Type_Sex; a null id gives false instead of throwing.
     */
    public boolean isMan() {
        return itemType == 0 && "1".equals(this.id);// 1:男
    }

    @Override
    public String toString() {
        return "SelectBean{" +
                "itemType=" + itemType +
                ", isSelect=" + isSelect +
                ", follow_status='" + follow_status + '\'' +
                ", cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", id='" + id + '\'' +
                ", items=" + items +
                '}';
    }
}
