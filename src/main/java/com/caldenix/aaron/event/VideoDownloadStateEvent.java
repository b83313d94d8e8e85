/*
 * Immutable event reporting one video's download progress: the current amount against the total,
 * plus whether the download is still running.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.Video;

/**
 * Download progress of one video.
 */
public class VideoDownloadStateEvent {

    private final Video video;
    /**
     * total and current are stored as given, with nothing keeping current within total; a receiver
     * computing a percentage must handle a total of 0.
     */
    private final long total;
    private final long current;
    private final boolean downloading;

    public VideoDownloadStateEvent(Video video, long total, long current, boolean downloading) {
        this.video = video;
        this.total = total;
        this.current = current;
        this.downloading = downloading;
    }

    public Video getVideo() {
        return video;
    }

    public long getTotal() {
        return total;
    }

    public long getCurrent() {
        return current;
    }

    public boolean isDownloading() {
        return downloading;
    }
}
