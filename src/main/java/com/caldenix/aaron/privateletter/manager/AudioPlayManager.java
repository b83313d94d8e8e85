/*
 * Keeps one MediaPlayer for the whole app behind a lazily created singleton. startPlay always runs
 * stopPlay first, so the previous listener gets onStop before the new voice is prepared. The
 * listener and URI of the current voice sit in fields, and release clears them on every end path:
 * natural completion, stopPlay and a failed start.
 */
package com.caldenix.aaron.privateletter.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.caldenix.aaron.utils.LogUtils;

/**
 * Plays voice messages, one at a time: starting a voice stops the one playing.
 */
public class AudioPlayManager {
    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private IAudioPlayListener listener;
    private Uri playingUri;

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        // A null uri still stops the voice that was playing and then plays nothing.
        if (uri == null) return;
        this.listener = listener;
        this.playingUri = uri;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(context, uri);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Listener and uri are read before release, because release nulls both fields.
                    IAudioPlayListener l = AudioPlayManager.this.listener;
                    Uri u = playingUri;
                    release();
                    if (l != null) l.onComplete(u);
                }
            });
            // prepare is synchronous, so the calling thread waits until the source is ready.
            player.prepare();
            player.start();
            if (listener != null) listener.onStart(uri);
        } catch (Exception e) {
            LogUtils.e("AudioPlayManager play " + uri + ": " + e);
            release();
            // A failed start is reported as onStop, not onComplete, and the player is already
            // released.
            if (listener != null) listener.onStop(uri);
        }
    }

    public void stopPlay() {
        IAudioPlayListener l = listener;
        Uri u = playingUri;
        // stop throws IllegalStateException on a player that never started; that case is ignored,
        // and release still runs.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
        }
        release();
        // No callback fires when nothing was playing, because listener is null then.
        if (l != null) l.onStop(u);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
        playingUri = null;
    }
}
