/*
 * The playback control contract the texture views fulfil through PlayerBase, forwarding each call
 * to their player. In those views setMirror stores the flag that getMirror returns and flips the
 * view itself rather than the player.
 */
package com.caldenix.aaron.video.base;

public interface MediaPlayerControl
{
    boolean isPrepare();

    boolean canControl();

    void startPlay();

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferPercentage();

    long getTcpSpeed();

    boolean setPlaybackSpeedMedia(float playbackSpeedMedia);

    float getPlaybackSpeed();

    void setPath(String path);

    void setLoop(boolean loop);

    boolean isLoop();

    void setMirror(boolean mirror, boolean surfaceViewChange, boolean lazyAnimation);

    boolean getMirror();
}
