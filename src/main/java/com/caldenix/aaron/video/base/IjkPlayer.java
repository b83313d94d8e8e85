/*
 * Wraps an IjkMediaPlayer behind MediaPlayerControl and moves opening and releasing onto one
 * background HandlerThread shared by every instance. startPlay and onStop post MSG_START and
 * MSG_STOP to mVideoHandler, and handleMessage, under a class-wide lock, then runs opendVideo or
 * release. Control calls go through isInPlaybackState, which combines isInitState with
 * mCurrentState (what the player is doing); mTargetState holds what callers asked for, so requests
 * made during preparation are honoured once onPrepared runs. A surface must be attached with
 * setSurface before opening, or the start is deferred until it arrives. A prepared player can be
 * parked in the shared JumpWindowControls and later re-adopted through windowBack, while play
 * time, resume position and cache progress are tracked alongside.
 */
package com.caldenix.aaron.video.base;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.yyl.CacheControls;
import com.caldenix.aaron.mode.dao.SeekDao;
import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.video.VideoSizeChange;
import com.caldenix.base.AppConfigBase;

import java.io.IOException;

import org.xutils.x;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer implements MediaPlayerControl, Handler.Callback {
    private String TAG = "IjkVideoPlay";
    /**
     * One thread for all instances, started in the static block, so getLooper at mVideoHandler's
     * creation returns a live looper and work from every player runs one message at a time.
     */
    private final static HandlerThread sThread;

    static {
        sThread = new HandlerThread("IjkPlayer");
        sThread.start();
    }

    /**
     * Static and shared, so any instance, and the static isJumpWindowsState, sees a player parked
     * by another instance.
     */
    private static final JumpWindowControls jumpWindow = JumpWindowControls.instance;

    public static boolean isJumpWindowsState() {
        return jumpWindow.isJumpState();
    }

    private final JumpWindowBack windowBack = new JumpWindowBack();

    /**
     * True if this instance's windowBack is mid-jump or the shared controls hold a parked player;
     * both values are logged first.
     */
    public boolean isJumpWindowsCurrent() {
        boolean jumpWindowState = windowBack.isJumpWindowState();
        JumpWindowControls jumpWindow = IjkPlayer.jumpWindow;
        LogUtils.i("  isJumpWindowState  " + jumpWindowState + "  isJumpState  " + jumpWindow.isJumpState());
        return windowBack.isJumpWindowState() || jumpWindow.isJumpState();
    }

    //播放状态
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_Stop = 6;

    /**
     * mCurrentState is the player's actual state and mTargetState the caller's request, e.g.
     * pause() during PREPARING only sets the target to PAUSED, which stops onPrepared from calling
     * start().
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    //要播放的视频
    private String path;//数据源
    /**
     * Applied when a player is opened and, through setLoop, to a player that is already playable.
     */
    private boolean isLoop = true;
    /**
     * Set by startPlay when no surface is attached yet; setSurface clears it and calls startPlay
     * again.
     */
    private boolean isSufaceDelayerPlay;//等待Surface后再延迟播放

    /**
     * Only set true by video rendering start, buffering end, seek completion or adopting a jumped
     * player; seekTo is ignored while false.
     */
    private boolean canSeek = false;
    /**
     * Governs both saving the position in release(true) and restoring it in onPrepared.
     */
    private boolean savePosition = true;
    private float speed = 1;
    /**
     * Taken from arg2 of MEDIA_INFO_VIDEO_ROTATION_CHANGED and reset to 0 by every release.
     */
    private int rotation;//视频旋转角度

    @Override
    public void startPlay() {
        // An empty path stops instead; onStop itself returns at once unless a start is still
        // active.
        if (TextUtils.isEmpty(path)) {
            onStop();
            return;
        }
        LogUtils.i("startPlay =" + windowBack.isJumpWindowState() + " " + isAttached + " " + windowBack.isBackWindow());
        // A new start gets a fresh budget of three network retries in reTryContation.
        reTryCount = 0;
        // Set before MSG_START is posted; the handler checks it, so an onStop that lands before
        // the message runs cancels the open.
        isInitState = true;//初始化准备
        // The init event fires only for a fresh start with a surface, not when a jumped player is
        // being left or returned to.
        if (mediaListenerEvent != null && !windowBack.isJumpWindowState() && !windowBack.isBackWindow()
                && isAttached/*已有Surface*/) {
            mediaListenerEvent.eventPlayInit(true);
        }
        // opendVideo reports an error without a surface, so the open waits for setSurface.
        if (isAttached) {
            mVideoHandler.obtainMessage(MSG_START).sendToTarget();
        } else {
            isSufaceDelayerPlay = true;
        }
    }

    /**
     * TextureView生命控制 pause
     */
    public void onPause() {
        pause();
    }

    /**
     * TextureView生命控制
     */
    public void onResume() {
        start();
    }

    /**
     * 停止播放
     */
    public void onStop() {
        // Makes repeated stops no-ops; clearing isInitState here, on the caller's thread, lets
        // queued MSG_START messages and player callbacks see the stop before the handler releases.
        if (!isInitState) {
            return;
        }
        isInitState = false;
        canSeek = false;
        // Closes the currently open play-time interval.
        savePlayTime(false);
        if (mediaListenerEvent != null) {
            mediaListenerEvent.eventPlayInit(false);
        }
        // The actual release runs on the handler thread with cleartargetstate true, so the resume
        // position may be saved.
        mVideoHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    /**
     * Volatile because it is written on the caller's thread and read on the handler thread and in
     * player callbacks.
     */
    private volatile boolean isInitState;//当前是已经初始化的状态，控制状态的准确性。

    //播放器
    private IjkMediaPlayer mMediaPlayer;
    private VideoSizeChange videoSizeChange;
    private Surface surface;
    /**
     * True from setSurface until onSurfaceTextureDestroyed.
     */
    private boolean isAttached;

    /**
     * Runs on the handler thread, reached from MSG_START, including the delayed retries.
     */
    private void opendVideo() {
        // Without a path or a surface the open is abandoned and eventError is sent with retry true
        // and code 2.
        if (StringUtils.isNull(path) || !isAttached) {
            LogUtils.i(TAG, "eventError  path=" + path);
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventError(true, "视频已被删除", 2);
            }
            return;
        }
        try {
            LogUtils.i(TAG, "  path=" + path);
            LogUtils.i(TAG, isInitState + "  1 " + jumpToBackFinishCurrent + " 2 " + windowBack.isBackWindow() + " 3 " + windowBack.isJumpWindowState());
            // Gives up if this instance has handed its player off or was stopped after the message
            // was posted.
            if (jumpToBackFinishCurrent || !isInitState) {
                return;
            }
            // Returning from a jump first tries to adopt the parked player; if windowBack is then
            // in jump state, that player is reused below instead of a new one being created.
            if (windowBack.isBackWindow()) {//当前是跳转回来的数据
                setJumpWindowsState();//跳转视频状态判断
            }
            if (windowBack.isJumpWindowState()) {//跳转窗口携带来的
                if (mMediaPlayer == null) {
                    LogUtils.i(TAG, "----不可能的错误---opendVideo    mMediaPlayer=null");
                    return;
                }
            } else {
                // we shouldn't clear the target state, because somebody might have
                // called start() previously
                release(false);
                mMediaPlayer = createPlayer();
            }
            // Listeners and surface are set on both new and adopted players, since an adopted one
            // still carries the previous owner's.
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setLooping(isLoop());
            mCurrentBufferPercentage = 0;
            String pathProxy = path;
            if (proxy != null) {
                if (pathProxy.startsWith("http://")) {//本地的话不需要缓存
                    // With caching on, CacheControls supplies the proxy URL and feeds buffer
                    // percentage and progress; isTimeUpdate keeps the MSG_TIME loop from being
                    // started more than once.
                    if (cacheControler) {
                        videoCacheControls = new CacheControls.Builder(proxy, path).build();
                        pathProxy = videoCacheControls.getProxyUrl();
                        if (!isTimeUpdate) {
                            isTimeUpdate = true;
                            mVideoHandler.sendEmptyMessage(MSG_TIME);
                        }
                    } else {
                        // Without CacheControls, getBufferPercentage falls back to
                        // mCurrentBufferPercentage.
                        videoCacheControls = null;
                        pathProxy = proxy.getProxyUrl(path);
                    }
                } else {
                    mCurrentBufferPercentage = 100;
                }
            }
            // Checked again because the proxy setup above may take a while and a hand-off may
            // happen meanwhile.
            if (jumpToBackFinishCurrent) {
                return;
            }
            // An adopted player already has its source and is playing, so the jump is finished and
            // no prepare is made.
            if (windowBack.isJumpWindowState()) {
                windowBack.finishJump();
                return;
            }
            mMediaPlayer.setDataSource(x.app(), Uri.parse(pathProxy));
            LogUtils.i(TAG, "pathProxy = " + pathProxy);
            // Both states become PREPARING; onPrepared discards any prepare that doesn't find
            // mCurrentState still PREPARING.
            if (isInitState) {
                mMediaPlayer.prepareAsync();
                mCurrentState = STATE_PREPARING;//准备UI
                mTargetState = STATE_PREPARING;//播放
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            LogUtils.i(TAG, "Unable to open content: " + path);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            reTryContation();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            LogUtils.i(TAG, "Unable to open content: " + path);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            reTryContation();
        }
    }

    /**
     * 配置IJK的特殊配置
     */
    private IjkMediaPlayer createPlayer() {
        // Builds a fresh native player per open with fixed options; any previous player was
        // released by the caller.
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        if (AppConfigBase.debug) {
            ijkMediaPlayer.native_setLogLevel(AppConfigBase.debug ? IjkMediaPlayer.IJK_LOG_INFO : IjkMediaPlayer.IJK_LOG_SILENT);
        }
        // Switches hardware decoding on or off as a whole; with it on, rotation and resolution
        // changes are left to the codec.
        if (AppConfigBase.hardwareOFF_ON) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        } else {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        }
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        // With 0 the player doesn't start by itself after preparing; onPrepared first restores the
        // saved position and then starts only if mTargetState allows it.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);//这个是控制播放 不控制采集解码等过程 1 的话就计时间播放，
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 0);
        return ijkMediaPlayer;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // The volume is not stored, so it only affects the current player and is dropped before
        // preparation.
        if (isInPlaybackState()) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void savePosition(boolean savePosition) {
        this.savePosition = savePosition;
    }

    /**
     * 已初始化且已准备完成（非错误、空闲、准备中）时才可操作播放器
     */
    private boolean isInPlaybackState() {
        // Passes for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED while a player exists and
        // the start is active.
        return (isInitState && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING
                && mMediaPlayer != null);
    }

    /***
     * @param cleartargetstate 是否需要清楚中途保存的状态
     */
    private void release(boolean cleartargetstate) {
        // Position and duration are read before reset(), after which the player can no longer
        // report them.
        if (mMediaPlayer != null) {
            long currentPosition = mMediaPlayer.getCurrentPosition();
            long duration = mMediaPlayer.getDuration();
            mMediaPlayer.resetListeners();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // Only a full stop clears the requested state; a reopen keeps it.
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
            if (savePosition && cleartargetstate) {
                // Example: position 5000 of 60000 ms passes all three checks and is saved; 2000 ms
                // in, the last 3 s, or a clip of 20 s or less is not.
                if (currentPosition > 3000 && duration - currentPosition > 3000 && duration > 20000) {
                    SeekDao.saveTime(path, currentPosition);
                }
            }
            // The cache controls belong to this source and are stopped along with the player.
            if (videoCacheControls != null) {
                videoCacheControls.onStop();
                videoCacheControls = null;
            }
            LogUtils.i("release  " + cleartargetstate);
        }
        // Reset even when there is no player, so a new source starts from 0 until the player
        // reports otherwise.
        rotation = 0;
    }

    /**
     * The jump hand-off is only attempted on API 21 and above.
     */
    public boolean isLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Set true only in jumpWindowsToBack; while true, opendVideo returns before opening anything.
     */
    private boolean jumpToBackFinishCurrent;//跳转权限暂停

    /**
     * 跳转不暂停，只杀死界面
     */
    public void jumpWindowsToBack() {
        // Set first so an open already queued on the handler stops at its checks.
        jumpToBackFinishCurrent = true;
        // A playable player is parked; otherwise this instance stops normally.
        if (isLOLLIPOP() && isPrepare() && isInPlaybackState()) {
            jumpWindowSavePlayer();
        } else {
            onStop();
        }
    }

    private void jumpWindowSavePlayer() {
        // The player is handed over without release, so it keeps running for whoever adopts it.
        jumpWindow.saveWindowsPlayer(mMediaPlayer);
        windowBack.jumpWindowNext();
        LogUtils.i(TAG, "ijkYYL    jumpWindows");
        // Dropping the reference and clearing isInitState means a later onStop returns early and
        // release finds no player, leaving the parked one untouched.
        mMediaPlayer = null;//释放
        isInitState = false;
        canSeek = false;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * 暂停当前播放窗口，使用当前窗口播放数据
     */
    public boolean jumpWindows() {
        // Same conditions as jumpWindowsToBack; on false nothing changes.
        if (!isLOLLIPOP() || !isPrepare() || !isInPlaybackState()) {
            return false;
        }
        jumpWindowSavePlayer();
        return true;
    }

    /**
     * 检查可能出现的跳转窗口
     *
     * @return 是否设置跳转的新的Player
     */
    public boolean setJumpWindowsState() {
        // Adoption needs API 21, an attached surface and a parked player in the shared controls.
        if (isLOLLIPOP() && isAttached && jumpWindow.isJumpState()) {
            // windowBack binds the parked player to this surface and size listener and returns it,
            // or null.
            mMediaPlayer = windowBack.attachSurface(surface, videoSizeChange);
            if (mMediaPlayer != null) {
                LogUtils.i(TAG, "setJumpWindowsState  ");
                isInitState = true;//是活的
                // The adopted player was already playing, so it is treated as playing and seekable
                // at once.
                canSeek = true;
                mCurrentState = STATE_PLAYING;//播放
                mTargetState = STATE_PLAYING;//播放
                return true;
            } else {
                LogUtils.i(TAG, "----不可能的错误----");
            }
        }
        return false;
    }

    public void setSurface(Surface surface) {
        isAttached = true;
        this.surface = surface;
        // With no active player, or a start waiting for a surface, a parked player is adopted if
        // one exists and then the deferred start runs.
        if (!isPrepare() || isSufaceDelayerPlay) {
            setJumpWindowsState();
            if (isSufaceDelayerPlay) {
                isSufaceDelayerPlay = false;
                LogUtils.i(TAG, "setSurface  延迟播放了");
                startPlay();
            }
            return;
        }
        LogUtils.i(TAG, "setSurface  isSufaceDelayerPlay");
        // A live player moves to the new surface without being reopened.
        mMediaPlayer.setSurface(surface);
        // A paused player is started and paused again 100 ms later on the handler thread, unless
        // stopped meanwhile.
        if (isInPlaybackState() && mCurrentState == STATE_PAUSED) {//如果已经是播放中了，不用通知安卓切换暂停。
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {

            }
            mVideoHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInitState) {
                        pause();
                    }
                }
            }, 100);
        }
    }

    public void onSurfaceTextureDestroyed() {
        // The player is kept; only its output is detached until setSurface supplies a new one.
        isAttached = false;
        surface = null;
        if (isPrepare()) {
            mMediaPlayer.setSurface(null);
        }
    }


    //Ijk获取TCP_Speed

    /**
     * 无用信息，代表安卓服务判定的网速缓冲参考值
     */
    @Override
    public long getTcpSpeed() {
        // 0 whenever the player isn't playable.
        if (isInPlaybackState()) {
            return mMediaPlayer.getTcpSpeed();
        }
        return 0;
    }

    //判断是否准备完成。比isInPlaybackState条件更少  避免各种状态下的异常
    @Override
    public boolean isPrepare() {
        // True as soon as a player exists for an active start, including while it is still
        // preparing.
        return mMediaPlayer != null && isInitState;
    }


    @Override
    public boolean canControl() {
        return isInPlaybackState();
    }

    @Override
    public void start() {
        // Only a playable player is started, which also opens a play-time interval; the target is
        // set either way, so a start during PREPARING takes effect in onPrepared.
        if (isInPlaybackState()) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {

            }
            mCurrentState = STATE_PLAYING;
            savePlayTime(true);
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pauses only a player that is actually playing, closing the play-time interval; the
        // target PAUSED is set either way so onPrepared won't start it.
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                try {
                    mMediaPlayer.pause();
                } catch (IllegalStateException e) {

                }
                savePlayTime(false);
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public long getDuration() {
        // -1 signals an unknown duration while the player isn't playable.
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 进度
     *
     * @param msec seek时间，ms
     */
    @Override
    public void seekTo(long msec) {
        // Needs a playable player and canSeek; the cache controls are notified before the player
        // seeks.
        if (isInPlaybackState() && canSeek) {
            if (videoCacheControls != null) {
                videoCacheControls.seekTo();
            }
            try {
                mMediaPlayer.seekTo(msec);
            } catch (IllegalStateException e) {

            }
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * 当前缓冲的百分比
     */
    @Override
    public int getBufferPercentage() {
        // The cache controls' value takes precedence over the percentage set at open time.
        if (videoCacheControls != null) {
            return videoCacheControls.bufferPercents();
        }
        return mCurrentBufferPercentage;
    }

    @Override
    public boolean setPlaybackSpeedMedia(float speed) {
        // Always returns true, but the speed is applied and remembered only when the player is
        // playable.
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
            this.speed = speed;
        }
        return true;
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void setPath(String path) {
        // Used at the next open; a running player keeps its source.
        this.path = path;
    }


    @Override
    public boolean getMirror() {
        return false;
    }

    @Override
    public void setMirror(boolean mTextureMirror, boolean right, boolean left) {

    }

    @Override
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
        // Stored for the next open and applied right away to a playable player.
        if (isInPlaybackState()) {
            mMediaPlayer.setLooping(isLoop());
        }
    }

    @Override
    public boolean isLoop() {
        return isLoop;
    }

    private MediaListenerEvent mediaListenerEvent;

    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent) {
        this.mediaListenerEvent = mediaListenerEvent;
    }


    private CacheControls videoCacheControls;
    /**
     * Read from the application object when the instance is constructed, which requires it to be
     * an AppBase.
     */
    private HttpProxyCacheServer proxy = ((AppBase) x.app()).getProxy();

    public void setVideoSizeChange(VideoSizeChange videoSizeChange) {
        this.videoSizeChange = videoSizeChange;
    }

    public int getRotation() {
        return rotation;
    }

    private IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sar_num, int sar_den) {

            // Sizes are read from the player rather than the callback arguments, and only width
            // and height are forwarded.
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();
            if (videoSizeChange != null) {
                videoSizeChange.onVideoSizeChanged(mVideoWidth, mVideoHeight);
            }
        }
    };


    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // A prepare finishing after the start was stopped is not continued.
            if (!isInitState) {//快速点击导致的异常
                LogUtils.i(TAG, "mPreparedListener   stop");
                onStop();
                return;
            }
            // A prepare the state machine isn't waiting for is discarded by resetting and stopping
            // the player.
            if (mCurrentState != STATE_PREPARING) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.reset();
                    try {
                        mMediaPlayer.stop();
                    } catch (IllegalStateException e) {
                    }
                }
                return;
            }
            mCurrentState = STATE_PREPARED;
            /*** 记录播放时间，每次调用播放需要判断是否存在记录时间*/
            if (savePosition && isInitState) {
                long time = SeekDao.getSaveSeekTime(path);
                if (time > 3000) {
                    try {
                        if (isInitState && mp != null && mp.getDuration() > 20000) {
                            //只记录超过3秒的播放记录
                            mp.seekTo(time);
                        }
                    } catch (IllegalStateException e) {

                    }
                }
            }

            // Re-checked because a stop may have arrived during the seek.
            if (mMediaPlayer != null && isInitState) {//预防快速暂停
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                if (mVideoWidth != 0 && mVideoHeight != 0) {

                }
                LogUtils.i(TAG, "mPreparedListener    mVideoHeight" + mVideoHeight + "   mVideoWidth=" + mVideoWidth);
                // Starts unless a pause was requested during preparation.
                if (mTargetState != STATE_PAUSED) {
                    start();
                }
            }
        }
    };
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            LogUtils.i(TAG, "onSeekComplete");
            // Seeking is allowed again once the previous seek has landed.
            canSeek = true;
        }
    };

    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer mp) {
            LogUtils.i(TAG, "mCompletionListener");
            // Both states move to completed and seeking is disabled until a new start.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            canSeek = false;
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventStop();
            }
        }
    };


    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            switch (arg1) {
                // Rendering start enables seeking, opens a play-time interval and forwards event
                // -10009.
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://开始渲染视频
                    LogUtils.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    canSeek = true;
                    savePlayTime(true);
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-10009, false);
                    }
                    break;
                // Buffering disables seeking, forwards -1001 and tells the cache controls; the end
                // reverses this, reopens timing and forwards -1002.
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                    LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_START:  =" + arg1 + " arg2=" + arg2);
                    canSeek = false;
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-1001, true);
                    }
                    if (videoCacheControls != null) {
                        videoCacheControls.bufferStart();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                    LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_END:");
                    canSeek = true;
                    savePlayTime(true);
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-1002, false);
                    }
                    if (videoCacheControls != null) {
                        videoCacheControls.bufferStop();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH: //额外参数  arg2 =>详情信息
                    LogUtils.i(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    LogUtils.i(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                // Streams that can't seek keep canSeek false.
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE://流数据，不可seek
                    canSeek = false;
                    LogUtils.i(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    LogUtils.i(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE://额外参数  arg2 =>详情信息
                    LogUtils.i(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT://额外参数  arg2 =>详情信息
                    LogUtils.i(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED://视频旋转信息
                    rotation = arg2;
                    LogUtils.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: arg1=" + arg1 + " arg2=" + arg2);
                    break;
                // Forwarded as -10008, only while the start is active.
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START: //音频开始
                    LogUtils.i(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-10008, false);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    LogUtils.i(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                default:
                    Log.i(TAG, "ijk : arg1=" + arg1 + "  arg2=" + arg2);
                    break;
            }
            // Returning true marks every info code as handled.
            return true;
        }
    };
    @SuppressWarnings("FieldCanBeLocal")
    private int mVideoHeight;
    @SuppressWarnings("FieldCanBeLocal")
    private int mVideoWidth;
    /**
     * Stored from size changes but not read anywhere else in this class.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;


    /**
     * Reset by each startPlay and raised by each scheduled retry.
     */
    private int reTryCount = 0;

    /**
     * Returning true tells the player the error is handled here.
     */
    private IMediaPlayer.OnErrorListener mErrorListener = (mp, framework_err, impl_err) -> {
        LogUtils.i(TAG, "Error: " + framework_err + "," + impl_err);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        reTryContation();
        return true;
    };

    private void reTryContation() {
        canSeek = false;
        // Up to three retries, 3 s apart, for paths starting with "http", while the start is still
        // active; the fourth failure, or any failure for other paths, reports an error instead.
        if (reTryCount < 3 && isInitState && path.startsWith("http")) {
            reTryCount++;
            // The retry re-enters opendVideo, which releases the failed player and builds a new
            // one.
            mVideoHandler.sendEmptyMessageDelayed(MSG_START, 3 * 1000);
        } else {
            if (isInitState) {
                onError1(0, "请检查网络后重试", true);
            }
        }
    }

    private void onError1(int code, String msg, boolean retry) {
        canSeek = false;
        LogUtils.i(TAG, "onError1    isInitState = " + isInitState);
        // Suppressed once stopped, so a late error after onStop reaches no listener.
        if (mediaListenerEvent != null && isInitState) {
            mediaListenerEvent.eventError(retry, msg, code);
        }
    }

    /**
     * Set only in opendVideo, since the buffering-update callback below does nothing.
     */
    private int mCurrentBufferPercentage;
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener =
            new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                }
            };


    /**
     * 累计播放时间，allTime 为 true 时返回后清零
     *
     * @return long 时间，单位ms
     */
    public long getPlayOverTime(boolean allTime) {
        // Closes the current interval and opens a new one so the total is up to date.
        savePlayTime(true);
        if (allTime) {
            long tempTime = playTime;
            // startTime is zeroed too, so counting resumes only at the next savePlayTime(true).
            startTime = 0;
            playTime = 0;
            return tempTime;
        }
        return playTime;
    }


    private long startTime;
    private long playTime = 0;//播放的时间

    /**
     * true closes any open interval and opens a new one; false only closes it. Example: started at
     * 1000, paused at 4000 adds 3000 and zeroes startTime, so a second pause adds nothing.
     */
    private void savePlayTime(boolean status) {
        if (status) {
            if (startTime > 0) {
                playTime += System.currentTimeMillis() - startTime;
            }
            startTime = System.currentTimeMillis();
        } else {
            if (startTime > 0) {
                playTime += System.currentTimeMillis() - startTime;
            }
            startTime = 0;
        }
    }

    /**
     * Distinct what values 1, 6 and 8 share one handler.
     */
    private final static int MSG_START = 0X1;
    private final static int MSG_STOP = MSG_START + 5;
    private final static int MSG_TIME = MSG_START + 7;

    /**
     * Each instance has its own handler, but all run on the shared thread.
     */
    private Handler mVideoHandler = new Handler(sThread.getLooper(), this);
    /**
     * True while a MSG_TIME loop is scheduled, so only one loop runs per instance.
     */
    private boolean isTimeUpdate;
    /**
     * Read in opendVideo, so a change affects the next open only.
     */
    private boolean cacheControler = true;//是否通过缓存加速

    @Override
    public boolean handleMessage(Message msg) {
        // The class lock serialises handling across every instance on top of the shared thread.
        synchronized (IjkPlayer.class) {
            switch (msg.what) {
                case MSG_START:
                    LogUtils.i(TAG, "<< handleMessage init " + isInitState);
                    // A start stopped after posting is skipped here.
                    if (isInitState) {
                        opendVideo();
                    }
                    break;
                case MSG_STOP:
                    LogUtils.i(TAG, "<< handleMessage stop " + isInitState);
                    // A full release, which may save the resume position, followed by ending any
                    // progress loop.
                    release(true);
                    if (isTimeUpdate) {
                        mVideoHandler.removeMessages(MSG_TIME);
                        isTimeUpdate = false;
                    }
                    break;
                case MSG_TIME:
                    // Reschedules itself every 500 ms while a start with cache controls is active;
                    // progress is pushed only when playable and seekable, otherwise the loop ends
                    // and clears its flag.
                    if (isInitState && videoCacheControls != null && isTimeUpdate) {
                        mVideoHandler.sendEmptyMessageDelayed(MSG_TIME, 500);
                        if (isInPlaybackState() && canSeek) {
                            videoCacheControls.progressVideo(getDuration(), getCurrentPosition());
                        }
                    } else {
                        isTimeUpdate = false;
                        LogUtils.i(TAG, "<< handleMessage MSG_TIME Stop");
                    }
                    break;
            }
            return true;
        }
    }

    public void setCacheControler(boolean cacheControler) {
        this.cacheControler = cacheControler;
    }
}
