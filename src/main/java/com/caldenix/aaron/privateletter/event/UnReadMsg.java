/*
 * Carries the new unread total as a public field that can also be read through getCount.
 */
package com.caldenix.aaron.privateletter.event;

/**
 * Posted on the default EventBus when the unread total of private letters changes.
 */
public class UnReadMsg {
    public int count;

    public UnReadMsg(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
