/*
 * Holds players parked during a page jump in one shared, insertion-ordered set; getPlayer returns
 * the oldest without removing it, and isJumpState is true while any remain. saveWindowsPlayer
 * makes the player loop and clears its listeners before adding it; adding a player already present
 * leaves the set unchanged and logs false.
 */
package com.caldenix.aaron.video.base;

import com.caldenix.aaron.utils.LogUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 跳转页面的管理
 */
public class JumpWindowControls {

    public static final JumpWindowControls instance = new JumpWindowControls();

    private final LinkedHashSet<IjkMediaPlayer> playerList = new LinkedHashSet<>();

    public boolean isJumpState() {
        return !playerList.isEmpty();
    }

    public IjkMediaPlayer getPlayer() {
        Iterator<IjkMediaPlayer> iterator = playerList.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    public boolean removePlayer(IjkMediaPlayer player) {
        return playerList.remove(player);
    }

    public void saveWindowsPlayer(IjkMediaPlayer player) {
        player.setLooping(true);
        player.resetListeners();
        LogUtils.i("JumpWindowControls  addVideo=" + playerList.add(player));
    }

    public void jumpNextSuccess() {

    }
}
