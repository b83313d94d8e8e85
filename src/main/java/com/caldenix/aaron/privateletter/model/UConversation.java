/*
 * Wraps an IM Conversation together with an optional user record, and passes through its target id
 * and unread count, including writes to that count.
 */
package com.caldenix.aaron.privateletter.model;

import com.caldenix.aaron.mode.UserEntityDao;

import io.rong.imlib.model.Conversation;

public class UConversation {
    public Conversation conversation;
    public UserEntityDao userEntityDao;

    public UConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * A zero timestamp counts as missing. When both exist the earlier one is returned: received
     * 5000 and sent 3000 give 3000, while received 0 gives the sent time.
     */
    public long getOrderTime() {
        long receivedTime = conversation.getReceivedTime();
        long sentTime = conversation.getSentTime();

        if (receivedTime == 0) {
            return sentTime;
        } else if (sentTime == 0) {
            return receivedTime;
        }

        return Math.min(receivedTime, sentTime);
    }

    public int getUnreadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public void setUnreadMessageCount(int count){
        conversation.setUnreadMessageCount(count);
    }

    public String getTargetId() {
        return conversation.getTargetId();
    }
}
