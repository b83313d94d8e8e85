/*
 * Event pairing a VideoInfo with an upload percentage. The constructor sets both values, and
 * setters let either one be replaced afterwards.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.VideoInfo;

//上传进度通知

public class UploadingProgressEvent {
    private VideoInfo videoInfo;
    private double percent;
    public UploadingProgressEvent(VideoInfo videoInfo, double percent) {
        this.videoInfo = videoInfo;
        this.percent = percent;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
