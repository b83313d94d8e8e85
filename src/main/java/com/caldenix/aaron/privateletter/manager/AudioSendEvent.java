/*
 * Lets the chat screen track a recorded voice message without holding the send callback; the
 * fields are public and set once.
 */
package com.caldenix.aaron.privateletter.manager;

import io.rong.imlib.model.Message;

/**
 * EventBus event of a recorded voice message on its way out: state 1 it was attached to the
 * conversation, 2 it was sent, 3 sending failed.
 */
public class AudioSendEvent {
    public static final int ATTACHED = 1;
    public static final int SENT = 2;
    public static final int FAILED = 3;

    /**
     * The SDK message as passed to that callback.
     */
    public Message message;
    public int state;

    public AudioSendEvent(Message message, int state) {
        this.message = message;
        this.state = state;
    }
}
