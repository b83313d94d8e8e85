/*
 * Wraps the two comment lists of one page; both are null until filled because they have no
 * initializer, so callers must check them before iterating.
 */
package com.caldenix.aaron.mode.comment;

import com.caldenix.aaron.mode.CommentBean;

import java.util.List;

/**
 * One page of comments of a course or work: hot holds the hot comments (shown on the first page
 * only), general the page's comments in time order.
 */
public class CommentBeanNew {

    public List<CommentBean> hot;
    public List<CommentBean> general;

    public List<CommentBean> getHot() {
        return hot;
    }

    public List<CommentBean> getGeneral() {
        return general;
    }
}
