/*
 * Groups the EventBus event types of the private letters. Chat screens post them, and
 * ConversationListActivity refreshes its list on the first two. Each event is immutable once
 * built.
 */
package com.caldenix.aaron.privateletter.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * EventBus events of the private letters.
 */
public class Event {

    /**
     * A chat screen sent or received messages in a conversation, so the conversation exists now.
     */
    public static class ConverationCreater {
        private Conversation.ConversationType conversationType;
        private String targetId;

        public ConverationCreater(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * The unread state of a conversation was cleared.
     */
    public static class ConversationUnreadEvent {
        private Conversation.ConversationType conversationType;
        private String targetId;

        public ConversationUnreadEvent(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * A message arrived from the chat connection.
     */
    public static class OnReceiveMessageEvent {
        private Message message;
        /**
         * left is passed on unchanged from the SDK's receive listener, which RongUtils forwards
         * together with the message.
         */
        private int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() {
            return message;
        }

        public int getLeft() {
            return left;
        }
    }
}
