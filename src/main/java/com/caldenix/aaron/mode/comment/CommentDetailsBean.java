/*
 * Extends CommentBean with two nested holders, the target item and the answered comment, whose
 * fields default to empty strings or "0".
 */
package com.caldenix.aaron.mode.comment;

import com.caldenix.aaron.mode.CommentBean;
import com.caldenix.aaron.mode.UserEntity;

/**
 * A comment opened from a message (message/details): the comment itself (as a CommentBean), the
 * course or work it was written on (items) and the comment it answers (reply_items).
 * comment is null when the message comes from an older version that did not keep it.
 */
public class CommentDetailsBean extends CommentBean {

    public ItemsEntity items;
    public ReplyItems reply_items;

    /**
     * Exposes the inherited isShowLine flag under a get-prefixed name and adds no logic of its
     * own.
     */
    public boolean getShowLine() {
        return isShowLine();
    }

    /**
     * The course or work the comment belongs to.
     */
    public static class ItemsEntity {
        public String id = "";
        public String title = "";
        public String cover = "";
        public String hit = "0";
        public String comment_count = "0";
        /**
         * user_items has no initializer, so it is null unless set.
         */
        public UserEntity user_items;
    }

    /**
     * The comment answered: pid is its id, nicheng its writer.
     */
    public static class ReplyItems {
        public String pid = "";
        public String uid = "";
        public String nicheng = "";
    }
}
