/*
 * Event carrying one VideoInfo for the upload list to store, holding the reference it was given.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.VideoInfo;

/**
 * A video of the upload list to save or update.
 */
public class UploadingSaveOrUpdataEvent {

    private final VideoInfo videoInfo;

    public UploadingSaveOrUpdataEvent(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
