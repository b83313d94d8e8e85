package com.welranix.adapter.adapter;

/**
 * Page counter of a paged list. Pages are counted from 1; nextPage moves on after a page was
 * shown, reset goes back to the first page for a refresh.
 */
public class BasePageInfo {

    public static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST_PAGE;
    }
}
