/*
 * One message in a feedback thread, holding the sender uid, the staff uid and both sides' user
 * records. getFace chooses whose avatar to show based on suid.
 */
package com.caldenix.aaron.mode;

public class FeedBackMsg {
    private String id;//反馈id
    private String uid;//反馈用户id
    private String inserttime;//反馈时间
    private String content; //反馈内容
    private String suid;//客服uid
    private UserEntity reply_user_items;//客服
    private UserEntity user_items;//反馈人

    /**
     * True only when suid is exactly "0"; a null suid counts as false.
     */
    public boolean isLeft() {
        return "0".equals(suid);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserEntity getReply_user_items() {
        return reply_user_items;
    }

    public void setReply_user_items(UserEntity reply_user_items) {
        this.reply_user_items = reply_user_items;
    }

    public UserEntity getUser_items() {
        return user_items;
    }

    public void setUser_items(UserEntity user_items) {
        this.user_items = user_items;
    }

    /**
     * Uses the reply user's face only when isLeft is true and that user is set, and otherwise
     * falls back to user_items. For example, suid "0" with no reply user still shows the sender's
     * face. If both users are missing it returns "".
     */
    public String getFace() {
        if (isLeft() && reply_user_items != null) {
            return reply_user_items.getFace();
        } else if (user_items != null) {
            return user_items.getFace();
        }
        return "";
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }
}
