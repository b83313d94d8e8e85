/*
 * EventBus message that carries a tapped push's parsed Extra to foreground subscribers.
 */
package com.caldenix.aaron.reciver;

public class PushEvent {
    public MJpushReceiver.Extra extra;

    public PushEvent(MJpushReceiver.Extra extra) {
        this.extra = extra;
    }
}
