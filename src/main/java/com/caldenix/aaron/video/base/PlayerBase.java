/*
 * Adds listener, volume, stop, rotation and play-time calls to MediaPlayerControl for views that
 * wrap a player.
 */
package com.caldenix.aaron.video.base;

public interface PlayerBase extends MediaPlayerControl
{

    void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent);

    void setVolume(float volLeft, float volRight);

    void onStop();

    boolean isRotation();

    long getPlayOverTime(boolean isResume);
}
