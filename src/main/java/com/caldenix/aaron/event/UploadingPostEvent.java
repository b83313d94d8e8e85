/*
 * Event naming one VideoInfo to upload now; the reference is fixed at construction.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.VideoInfo;

/**
 * A video to upload now.
 */
public class UploadingPostEvent {

    private final VideoInfo videoInfo;

    public UploadingPostEvent(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
