/*
 * Fieldless marker event; its arrival alone is the signal to react.
 */
package com.caldenix.aaron.event;

/**
 * 播放器停止
 */
public class MediaEventStop {

    public MediaEventStop() {
        super();
    }

}
