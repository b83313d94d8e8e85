/*
 * Event holding one Video, fixed at construction, for listeners that follow the player's moves.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.Video;

/**
 * The video the player moved to (next or previous).
 */
public class VideoNextLastEvent {

    private final Video video;

    public VideoNextLastEvent(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
