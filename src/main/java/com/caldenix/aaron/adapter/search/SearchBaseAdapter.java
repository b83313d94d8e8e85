/*
 * Base for search list adapters that adds a where string, set by callers and read by subclasses.
 */
package com.caldenix.aaron.adapter.search;

import com.caldenix.aaron.adapter.BaseListHeardAdapter;

public abstract class SearchBaseAdapter<T> extends BaseListHeardAdapter<T> {
    protected String where;
    public void setWhere(String where){
        this.where=where;
    }
}
