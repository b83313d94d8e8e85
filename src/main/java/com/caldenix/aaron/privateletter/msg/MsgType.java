/*
 * String constants for messages. The "TB:" values are message tag names, two of which match the
 * MessageTag values on MsgSystem and MsgLike. The lowercase values are short kind names.
 */
package com.caldenix.aaron.privateletter.msg;

public class MsgType {
    public static final String TBMsg = "TB:Msg";
    public static final String MsgSystem = "TB:SystemMessage";
    public static final String MsgFans = "TB:FansMessage";
    public static final String MsgComment = "TB:CommentMessage";
    public static final String MsgLike = "TB:LikeMessage";
    public static final String fans = "fans";
    public static final String comment = "comment";
    public static final String like = "like";
    public static final String system = "system";
    public static final String pay_school = "pay_school";
    public static final String broadcast = "broadcast";
    /**
     * Holds four of the lowercase names in this order, without pay_school or broadcast.
     */
    public static final String[] targetIds = {fans, comment, like, system};
}
