/*
 * Carries the IM user id reported by the connect success callback.
 */
package com.caldenix.aaron.privateletter.event;

/**
 * Posted on the default EventBus once the chat connection is made.
 */
public class RongConnectOK {
    public String userId;

    public RongConnectOK(String userId) {
        this.userId = userId;
    }
}
