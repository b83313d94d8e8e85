/*
 * The contract between the controllers and the player: a path is set, startPlay opens and plays
 * it, and start, pause and seekTo act on the open video. Loop, mirror and speed are settings the
 * controllers can read back.
 */
package com.caldenix.arron.video.lvc.listeners;

/**
 * What the controllers of the course player (MediaController2..7) may ask of the player
 * (VideoMediaLogic): source, loop, play state, position, mirror and playback speed.
 */
public interface MediaPlayerControl1 {

    void setPath(String path);

    void setLoop(boolean isLoop);

    boolean isLoop();

    /** Whether the player may switch between small and full screen now. */
    boolean canChangeScreen();

    /** Opens the set path and plays it. */
    void startPlay();

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    void setMirror(boolean turbo);

    boolean getMirror();

    int getBufferPercentage();

    /** Returns whether the speed was applied. */
    boolean setPlaybackSpeedMedia(float speed);

    float getPlaybackSpeed();
}
