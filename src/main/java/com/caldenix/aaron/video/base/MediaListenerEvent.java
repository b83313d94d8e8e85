package com.caldenix.aaron.video.base;

/**
 * Player callbacks: open result, end of playback, player info events and errors.
 */
public interface MediaListenerEvent {

    /**
     * The video was opened (true) or could not be opened (false).
     */
    void eventPlayInit(boolean openSuccess);

    /**
     * Playback reached the end.
     */
    void eventStop();

    /**
     * Player info event: -10009 rendering started, -1001 buffering started, -1002 buffering ended,
     * -10008 seek finished.
     */
    void eventEvent(int actionEvent, boolean show);

    /**
     * show tells whether the error layout should appear; error is the player's code.
     */
    void eventError(boolean show, String msg, int error);
}
