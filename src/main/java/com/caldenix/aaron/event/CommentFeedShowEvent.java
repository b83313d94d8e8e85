/*
 * Marker event without fields; subscribers react only to its type.
 */
package com.caldenix.aaron.event;

/**
 * 显示评论键盘
 */
public class CommentFeedShowEvent {

    public CommentFeedShowEvent() {
        super();
    }
}
