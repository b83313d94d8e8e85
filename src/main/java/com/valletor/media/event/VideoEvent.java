/*
 * Holds a single PushVideoBean in a public field, set once by the constructor.
 */
package com.valletor.media.event;

import com.valletor.media.model.PushVideoBean;

public class VideoEvent {
    public PushVideoBean videoBean;

    public VideoEvent(PushVideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
