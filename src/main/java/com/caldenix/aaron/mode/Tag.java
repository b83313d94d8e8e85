/*
 * A name and id holder with a mutable select flag; the name-only constructor leaves id empty and
 * select false.
 */
package com.caldenix.aaron.mode;

/**
 * A topic tag of a work (elegant/tag_hot, elegant/tag_search); select marks the one picked in a
 * list.
 */
public class Tag {

    public String id = "";
    public String name = "";
    public boolean select;

    public Tag() {
    }

    public Tag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
