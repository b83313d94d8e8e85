/*
 * Marker event with no data; its type alone carries the signal.
 */
package com.caldenix.aaron.event;

/**
 * 关闭视频选择页面
 */
public class CloseSelectVideoEvent {

    public CloseSelectVideoEvent() {
        super();
    }

}
