/*
 * Plain holder of a media file's path and its duration in milliseconds, with a toString that
 * prints both fields.
 */
package com.valletor.media.model;

/**
 * A picture or video of the device's media store. An empty bean (no path) stands for the camera
 * or add cell of the pickers.
 */
public class MediaBean {
    private String originalPath;
    /**
     * Length of a video in milliseconds; 0 for a picture.
     */
    private long duration;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // A null path prints as the text null, so the empty bean gives
        // MediaBean{originalPath='null', duration=0}.
        return "MediaBean{" +
                "originalPath='" + originalPath + '\'' +
                ", duration=" + duration +
                '}';
    }
}
