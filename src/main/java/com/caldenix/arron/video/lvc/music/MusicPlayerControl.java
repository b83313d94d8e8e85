/*
 * Control surface of the music player. AudioControl uses it to pause on focus loss, and
 * MusicPlayer implements it on libVLC with times in milliseconds and speed as a rate where 1.0 is
 * normal.
 */
package com.caldenix.arron.video.lvc.music;

import com.caldenix.aaron.model.level.MusicDao;

/**
 * 音乐播放器控制方法
 *
 */
public interface MusicPlayerControl {

    /**
     * 准备播放
     * @param musicDao
     */
    public void startPlayPath(MusicDao musicDao);

    /**重新继续播放*/
    public void reStartPlay();

    /** 音乐静止状态时，强制暂停(免得后续开启)*/
    public void setVideoMediaPause(boolean play);

    public void start();

    public void pause();

    public long getDuration();

    public long getCurrentPosition();

    public void seekTo(long pos);

    public boolean isPlaying();

    public int getBufferPercentage();

    public void stop();

    /*** 播放速度
     * @param speed**/
    public boolean setPlaybackSpeedMedia(float speed);

    public float getPlaybackSpeed();



}
