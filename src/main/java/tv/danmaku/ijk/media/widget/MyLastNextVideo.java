/*
 * Callback contract for moving playback to the next or previous video.
 */
package tv.danmaku.ijk.media.widget;

public interface MyLastNextVideo {
    /**
     * 播放下一个
     */
    void nextVideo(boolean rateChanged, int mChildIndex);

    /**
     * 播放上一个
     */
    void lastVideo(boolean rateChanged, int mChildIndex);
}
