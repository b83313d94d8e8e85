/*
 * Two callback interfaces grouped in one holder class: one for a used bar control, one for single
 * and double taps on the video.
 */
package com.caldenix.arron.video.lvc.listeners;

/**
 * Callbacks from the controllers of the course player to the view that hosts them.
 */
public class VideoViewListeners {

    /** A control of the controller bar was used (the bar stays shown a while longer). */
    public interface VideoViewClick {
        void clickEvent();
    }

    /** Taps on the video area. */
    public interface VideoViewTouchClick {
        void onSingleTapConfirmed();

        void onDoubleTap();
    }
}
