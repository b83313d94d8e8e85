/*
 * Marker event with no state; its type is the only payload.
 */
package com.caldenix.aaron.event;

/**
 * 播放器播放错误
 */
public class MediaEventError {

    public MediaEventError() {
        super();
    }
}
