/*
 * Tracks one view's side of a player hand-off through JumpWindowControls. attachSurface takes the
 * oldest parked IjkMediaPlayer, points it at the new surface, reports its current size, removes it
 * from the shared set and enters jump state. With nothing parked it returns null and changes no
 * flags.
 */
package com.caldenix.aaron.video.base;

import android.view.Surface;

import com.caldenix.aaron.video.VideoSizeChange;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class JumpWindowBack {

    private boolean isBackWindow = false;
    private boolean isJumpWindowState = false;

    public IjkMediaPlayer attachSurface(Surface surface, VideoSizeChange videoSizeChange) {
        IjkMediaPlayer remove = JumpWindowControls.instance.getPlayer();
        if (remove == null) return null;
        remove.setSurface(surface);
        videoSizeChange.onVideoSizeChanged(remove.getVideoWidth(), remove.getVideoHeight());
        JumpWindowControls.instance.removePlayer(remove);
        isJumpWindowState = true;
        isBackWindow = false;
        return remove;

    }

    public void jumpWindowNext() {
        isBackWindow = true;
    }

    public void finishJump(){
        isJumpWindowState = false;
    }

    public boolean isBackWindow() {
        // The back-window flag only counts while some player is still parked; otherwise it is
        // reset here.
        if (JumpWindowControls.instance.isJumpState()) {
            return isBackWindow;
        } else {
            isBackWindow = false;
            return false;
        }
    }

    public boolean isJumpWindowState() {
        return isJumpWindowState;
    }
}
