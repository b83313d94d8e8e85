/*
 * Empty marker event; subscribers act on the type, not on data.
 */
package com.caldenix.aaron.event;

/**
 * 播放器播放
 */
public class MediaEventPlay {

    public MediaEventPlay() {
        super();
    }
}
