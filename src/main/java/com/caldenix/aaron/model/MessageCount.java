/*
 * Per-category unread counts with helpers that total them and format badge text capped at "99+";
 * getCount feeds getTextCount.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 消息条数
 */
public class MessageCount implements Serializable {

    private static final long serialVersionUID = 7336122699693765537L;

    private int attention_count;//关注
    private int comment_count;//评论
    private int like_count;//赞
    private int elegant_video_support_count;//精彩视频点赞
    private int system_count;//系统消息
    private int private_count;// 私信的

    public int getElegant_video_support_count() {
        return elegant_video_support_count;
    }

    public void setElegant_video_support_count(int elegant_video_support_count) {
        this.elegant_video_support_count = elegant_video_support_count;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getSystem_count() {
        return system_count;
    }

    public void setSystem_count(int system_count) {
        this.system_count = system_count;
    }

    /**
     * Sums five categories but leaves out like_count; e.g. attention 2, comment 3, system 1,
     * elegant 4, private 5 and like 10 give 15.
     */
    public int getCount() {
        return attention_count + comment_count + system_count + elegant_video_support_count + private_count;
    }

    public int getPrivate_count() {
        return private_count;
    }

    /**
     * Returns this so calls can chain, unlike the void setters.
     */
    public MessageCount setPrivate_count(int private_count) {
        this.private_count = private_count;
        return this;
    }

    @Override
    public String toString() {
        return "MessageCount{" +
                "attention_count=" + attention_count +
                ", comment_count=" + comment_count +
                ", like_count=" + like_count +
                ", system_count=" + system_count +
                ", elegant_video_support_count=" + elegant_video_support_count +
                '}';
    }

    /**
     * getText1 to getText4 format the attention, comment, elegant video support and system counts;
     * like and private counts have no such helper.
     */
    public String getText1() {
        return getMaxCount(attention_count);
    }

    public String getText2() {
        return getMaxCount(comment_count);
    }

    public String getText3() {
        return getMaxCount(elegant_video_support_count);
    }

    public String getText4() {
        return getMaxCount(system_count);
    }

    /**
     * Values above 99 become "99+"; 99 stays "99" and negatives print as they are, e.g. -1 gives
     * "-1".
     */
    public String getMaxCount(int count) {
        return count > 99 ? "99+" : ("" + count);
    }

    /**
     * The cap applies to the total, so attention 60 and comment 60 show "99+" while each alone
     * would show "60".
     */
    public String getTextCount() {
        return getMaxCount(getCount());
    }
}
