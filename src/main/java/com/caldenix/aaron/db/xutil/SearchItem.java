/*
 * Search-history row holding one word, with equality and hash built from that word alone, so the
 * database id plays no part in comparing entries.
 */
package com.caldenix.aaron.db.xutil;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One entry of the search history in "tiaoba.db"; two entries are equal when their words are.
 */
@Table(name = "search_item")
public class SearchItem {

    @Id
    private int _id;
    /**
     * Set only through the constructor; there is no setter.
     */
    private String item;

    public SearchItem() {
    }

    public SearchItem(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchItem)) {
            return false;
        }
        String other = ((SearchItem) o).item;
        // Two items whose words are both null count as equal.
        return item != null ? item.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null word hashes to 0.
        return item != null ? item.hashCode() : 0;
    }
}
