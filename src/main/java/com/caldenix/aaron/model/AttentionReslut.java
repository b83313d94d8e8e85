/*
 * Serializable follow-state notice that pairs a user id with a boolean. Overloaded factories build
 * it from a course detail's teacher, a message, a recommendation, or raw values.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 关注通知（发送广播）
 */
public class AttentionReslut implements Serializable {

    private static final long serialVersionUID = -1447903670926785019L;

    private String uid;
    private boolean attention;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public static AttentionReslut getAttention(CourseDetail mCourseDetail) {
        AttentionReslut attentionReslt = new AttentionReslut();
        // "1".equals makes a null isattention read as false rather than throwing; a null teach
        // still throws.
        attentionReslt.setAttention("1".equals(mCourseDetail.getTeach().getIsattention()));
        attentionReslt.setUid(mCourseDetail.getTeach().getUid());
        return attentionReslt;

    }

    public static AttentionReslut getAttention(String id, boolean attention) {
        AttentionReslut attentionReslt = new AttentionReslut();
        attentionReslt.setAttention(attention);
        attentionReslt.setUid(id);
        return attentionReslt;

    }

    public static AttentionReslut getAttention(MessageModel message) {
        AttentionReslut attentionReslt = new AttentionReslut();
        // Here the flag is an int, so only 1 means followed, and the uid comes from getCid.
        attentionReslt.setAttention(message.getIsattention() == 1 ? true : false);
        attentionReslt.setUid(message.getCid());
        return attentionReslt;

    }

    public static AttentionReslut getAttention(RecommentInfo recommentInfo) {
        AttentionReslut attentionReslt = new AttentionReslut();
        // Only the exact string "1" counts as followed, e.g. "0", "true" or null all give false.
        attentionReslt.setAttention("1".equals(recommentInfo.getIsattention()));
        attentionReslt.setUid(recommentInfo.getUid());
        return attentionReslt;

    }
}
