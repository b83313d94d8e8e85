/*
 * Marker event without fields; the constructor only calls super.
 */
package com.caldenix.aaron.event;

/**
 * 播放器重置
 */
public class MediaEventRelease {


    public MediaEventRelease() {
        super();
    }


}
