/*
 * Callback that receives a video's new width and height in pixels.
 */
package com.caldenix.aaron.video;

public interface VideoSizeChange {
    void onVideoSizeChanged(int width, int height);
}
