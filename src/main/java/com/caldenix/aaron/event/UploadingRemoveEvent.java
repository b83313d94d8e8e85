/*
 * Event naming the VideoInfo to take off the upload list, fixed when the event is built.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.VideoInfo;

/**
 * A video to take off the upload list.
 */
public class UploadingRemoveEvent {

    private final VideoInfo videoInfo;

    public UploadingRemoveEvent(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
