/*
 * Callbacks for one voice; each call receives the URI of the voice concerned.
 */
package com.caldenix.aaron.privateletter.manager;

import android.net.Uri;

/**
 * Playback state of one voice message, as AudioPlayManager reports it.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    /**
     * Playback was stopped before its end (another voice started, or stopPlay).
     */
    void onStop(Uri uri);

    /**
     * Fired after the natural end, when the player is already released.
     */
    void onComplete(Uri uri);
}
