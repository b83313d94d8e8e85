/*
 * Event holding a position that is -1 until set; setPosition returns the event for chaining.
 */
package com.caldenix.aaron.event;

public class SelfWorksRefreshEvent {
    private int position= -1;

    public int getPosition() {
        return position;
    }

    public SelfWorksRefreshEvent setPosition(int position) {
        this.position = position;
        return this;
    }
}
