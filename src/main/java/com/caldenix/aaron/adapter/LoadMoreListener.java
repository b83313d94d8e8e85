/*
 * Callback that receives the number of a page to load.
 */
package com.caldenix.aaron.adapter;

@Deprecated
public interface LoadMoreListener {
    void loadData(int page);
}
