/*
 * Empty marker event; receivers respond to its type alone, nothing else.
 */
package com.caldenix.aaron.event;

/**
 * 暂停转载
 */
public class StopDownloadStateEvent {

    public StopDownloadStateEvent() {
        super();
    }
}
