/*
 * Drives one IjkMediaPlayer for online streams. startPlay and onStop become MSG_START and MSG_STOP
 * messages, and every instance handles these on the same background HandlerThread. MSG_START
 * builds a fresh player with low-buffering options, attaches the stored Surface and path, and
 * prepares it asynchronously. The prepared listener then starts playback unless a pause was asked
 * for in the meantime. isInitState marks the span from startPlay to onStop and is checked
 * throughout, so callbacks and queued messages that arrive after a stop are dropped. Player
 * callbacks reach MediaListenerEvent as numeric events, failures are retried up to three times,
 * and watched time adds up across play and pause periods.
 */
package com.caldenix.aaron.video.base;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.video.VideoSizeChange;
import com.caldenix.base.AppConfigBase;

import java.io.IOException;

import org.xutils.x;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implementing Handler.Callback lets the handler built in the constructor send every MSG_START and
 * MSG_STOP on the sThread looper to handleMessage.
 */
public class IjkPlayerOnline implements MediaPlayerControl, Handler.Callback {
    private String TAG = "IjkPlayerOnline";
    private IjkMediaPlayer mMediaPlayer;
    private MediaListenerEvent mediaListenerEvent;
    private String path;
    private float speed = 1.0f;
    private VideoSizeChange videoSizeChange;
    private boolean isAttached;
    private Surface surface;
    /**
     * mCurrentState is the stage the player has actually reached; mTargetState is what callers
     * last asked for, so a start() or pause() made before preparation finishes is honoured by the
     * prepared listener.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_Stop = 6;
    /**
     * Last size read back from the player; only width and height go on to videoSizeChange, while
     * the sample aspect ratio values are kept here.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;
    /**
     * Started once in the static block and shared by every instance, so player creation and
     * release for all instances run one at a time on this thread.
     */
    private static final HandlerThread sThread;
    private static final int MSG_START = 1;
    private static final int MSG_STOP = 2;//置为null，不回调
    /**
     * mVideoHandler queues work onto sThread; mainHandler posts listener callbacks to the UI
     * thread.
     */
    private Handler mVideoHandler, mainHandler;
    private IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sarNum, int sarDen) {
            // Sizes are read from the player rather than taken from the callback arguments, then
            // forwarded if a videoSizeChange listener is set.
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
            // onStop already ran while the player was preparing, so playback must not start; the
            // MSG_STOP that onStop queued takes care of releasing the player.
            if (!isInitState) {
                LogUtils.i(TAG, "mPreparedListener   stop");

                onStop();
                return;
            }
            // A prepare that arrives when this instance isn't waiting for one, for example after
            // an error has set STATE_ERROR, is thrown away by resetting the player instead of
            // starting it.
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
            // Checked again after the state change because onStop may clear isInitState from
            // another thread between the two checks.
            if (mMediaPlayer == null || !isInitState) {
                return;
            }


            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            LogUtils.i(TAG, "mPreparedListener    mVideoHeight" + mVideoHeight + "   mVideoWidth=" + mVideoWidth);
            // createPlayer sets start-on-prepared to 0, so playback begins only here; a pause()
            // made during preparation left mTargetState at STATE_PAUSED and keeps the stream
            // paused.
            if (mTargetState != STATE_PAUSED) {
                start();
            }

        }
    };
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            LogUtils.i(TAG, "onSeekComplete  thread=" + "子线程");
            // seekTo does nothing here, so this fires for seeks made inside the player; a looping
            // player's seek back to the start goes on playing.
            if (!iMediaPlayer.isLooping()) {
                onStop();
            }
        }
    };


    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            LogUtils.i(TAG, "mCompletionListener  thread=" + "子线程");
            // STATE_PLAYBACK_COMPLETED is not excluded by isInPlaybackState, so control calls
            // still reach the player after completion.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventStop();
            }
        }
    };
    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {

            // Info codes become listener events: video rendering start gives -10009, buffering
            // start gives -1001 with true, buffering end gives -1002, and audio rendering start
            // gives -10008. Rendering start and buffering end also restart the play-time period,
            // and no event is sent once isInitState is false. Returning true marks every code as
            // handled.
            switch (arg1) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtils.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    savePlayTime(true);
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-10009, false);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_START:  =" + arg1 + " arg2=" + arg2);
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-1001, true);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_END:");
                    savePlayTime(true);
                    if (mediaListenerEvent != null && isInitState) {
                        mediaListenerEvent.eventEvent(-1002, false);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                    LogUtils.i(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    LogUtils.i(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    LogUtils.i(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    LogUtils.i(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    LogUtils.i(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    LogUtils.i(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    LogUtils.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: arg1=" + arg1 + " arg2=" + arg2);
                    break;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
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
            return true;
        }


    };
    /**
     * Retries used since the last startPlay, which resets it to 0; reTryContation allows three.
     */
    private int reTryCount = 0;

    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {

            LogUtils.i(TAG, "Error: " + framework_err + "," + impl_err);

            // STATE_ERROR takes the player out of isInPlaybackState, so control calls are ignored
            // until a retry prepares it again.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;

            reTryContation();
            return true;
        }
    };
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {

        }
    };

    static {
        sThread = new HandlerThread("IjkPlayerOnline");
        sThread.start();
    }

    public IjkPlayerOnline() {
        // Passing this as the callback sends every message on sThread to handleMessage.
        mVideoHandler = new Handler(sThread.getLooper(), this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 收到 开始播放的消息
     */
    @Override
    public void startPlay() {
        // An empty path ends any current session instead of opening a new one.
        if (TextUtils.isEmpty(path)) {
            onStop();
            return;
        }
        reTryCount = 0;
        // isInitState is set before the surface check, so a start that is put off still counts as
        // live when setSurface arrives.
        isInitState = true;
        if (mediaListenerEvent != null && isAttached) {
            mediaListenerEvent.eventPlayInit(true);
        }
        if (isAttached) {// 如果surface 没准备好之前，设置false ,在 SurfaceTextureListene setSurface
            mVideoHandler.obtainMessage(MSG_START).sendToTarget();
        } else {
            // No surface yet: setSurface sees this flag and calls startPlay again, and that call
            // queues MSG_START.
            isSufaceDelayerPlay = true;
        }
    }

    private volatile boolean isInitState;//ture  初始化化中

    public void onStop() {
        // Repeated calls return here, so each session sends eventPlayInit(false) and queues
        // MSG_STOP only once.
        if (!isInitState) {
            LogUtils.i(TAG, "onStop  已回收");
            return;
        }
        isInitState = false;
        savePlayTime(false);
        // 非主线程时切到主线程回调
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> {
                if (mediaListenerEvent != null) {
                    mediaListenerEvent.eventPlayInit(false);
                }
            });
        } else {
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventPlayInit(false);
            }
        }
        // Release runs on sThread after any MSG_START already queued; because isInitState is now
        // false, that earlier MSG_START skips opendVideo.
        mVideoHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    private void opendVideo() {
        // A missing path or a detached surface is reported as eventError with code 2, and no retry
        // follows.
        if (StringUtils.isNull(path) || !isAttached) {
            LogUtils.i(TAG, "eventError  path=" + path);
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventError(true, "视频已被删除", 2);
            }
            return;
        }
        try {
            LogUtils.i(TAG, "  path=" + path);
            if (!isInitState) {
                return;
            }
            // Drops any previous player but keeps mTargetState, so a pause asked for before a
            // retry survives the reopen.
            release(false);
            mMediaPlayer = createPlayer();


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
            // With looping on, a stream that reaches its end starts again from the beginning.
            mMediaPlayer.setLooping(true);
            // x.app() supplies the application Context that setDataSource needs to resolve the
            // Uri.
            mMediaPlayer.setDataSource(x.app(), Uri.parse(path));

            if (isInitState) {//防止赋值之前被回收了
                mMediaPlayer.prepareAsync();
                // STATE_PREPARING is set only when prepareAsync was actually issued, and the
                // prepared listener checks for exactly this state.
                mCurrentState = STATE_PREPARING;
                mTargetState = STATE_PREPARING;
            }

        } catch (IOException ex) {
            // Open failures set the error state and go down the same retry path as an error
            // reported by the player.
            ex.printStackTrace();
            LogUtils.i(TAG, "Unable to open content: " + path);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            reTryContation();
            return;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            LogUtils.i(TAG, "Unable to open content: " + path);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            reTryContation();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * 创建ijkPlayer
     */
    private IjkMediaPlayer createPlayer() {

        // Every option is set on the new player before opendVideo gives it a data source and
        // prepares it.
        IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
        // The native log level is set through a static call and depends on AppConfigBase.debug.
        IjkMediaPlayer.native_setLogLevel(AppConfigBase.debug ? 4 : 8);
        // hardwareOFF_ON turns on MediaCodec hardware decoding and lets the decoder handle
        // rotation and resolution changes; otherwise decoding stays in software.
        if (AppConfigBase.hardwareOFF_ON) {
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change",1);

        } else {
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        }

        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 4000);//缓冲大小
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);

        // Format options turn off input buffering and RTMP buffering and shorten stream analysis
        // before playback.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtmp_buffer", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtmp_buffer_size", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 50000);

        // 跳过循环过滤
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 12);

        // Frames are rendered in the RV16 overlay format, and framedrop lets the player drop
        // frames when decoding falls behind.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV16);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 2);

        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);//禁止播放器准备就绪自动播放
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);//禁用探测服务是否支持服务端分段传输文件的特性
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 0);//跳帧
        return mediaPlayer;
    }

    public void setVolume(float left, float right) {
        // Volume is applied only to a prepared player and isn't stored, so a call made before
        // preparation has no effect.
        if (isInPlaybackState()) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    private boolean isInPlaybackState() {
        // True from STATE_PREPARED onward (prepared, playing, paused, completed), as long as a
        // session is live and a player exists.
        return (mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING && isPrepare());
    }

    public boolean isLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    private boolean isSufaceDelayerPlay;

    /**
     * The surface is kept for the next opendVideo; a player already running doesn't receive it
     * here. If startPlay was waiting for a surface, it runs again now.
     */
    public void setSurface(Surface surface) {
        isAttached = true;
        this.surface = surface;
        if (isInitState && isSufaceDelayerPlay) {
            isSufaceDelayerPlay = false;
            LogUtils.i(TAG, "setSurface  延迟播放了");
            startPlay();
        }
    }

    public void onSurfaceTextureDestroyed() {
        // With isAttached false, later startPlay calls wait for setSurface and opendVideo refuses
        // to open; a live player loses its output surface.
        isAttached = false;
        surface = null;
        if (isPrepare()) {
            mMediaPlayer.setSurface(null);
        }
    }


    @Override
    public long getTcpSpeed() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getTcpSpeed();

        }
        return 0;
    }

    @Override
    public boolean isPrepare() {
        // True once startPlay has run and a player exists, even before preparation completes;
        // isInPlaybackState adds the state check on top of this.
        return isInitState && mMediaPlayer != null;
    }

    @Override
    public boolean canControl() {
        return isInPlaybackState();
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
            }
            mCurrentState = STATE_PLAYING;
            savePlayTime(true);
        }
        // Set even when the player isn't ready, so the prepared listener starts playback later.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Only a player that is actually playing gets paused and has its play-time period closed;
        // mTargetState is recorded either way, so a preparation still in progress won't start on
        // its own.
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
        // Duration is -1 and position is 0 until the player is in a playback state.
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

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean isLoop() {
        return false;
    }

    @Override
    public void setLoop(boolean loop) {
    }

    @Override
    public boolean setPlaybackSpeedMedia(float speed) {
        // The speed is remembered only when it is applied to a prepared player; the method returns
        // true either way.
        if (isInPlaybackState() ) {
            mMediaPlayer.setSpeed(speed);
            this.speed = speed;
        }
        return true;
    }

    @Override
    public float getPlaybackSpeed() {
        // Stays 1.0 until a speed has been applied.
        return speed;
    }

    @Override
    public void setMirror(boolean mirror, boolean advert, boolean advertV) {

    }




    @Override
    public boolean getMirror() {
        return false;
    }

    public int getRotation() {
        return 0;
    }


    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent) {
        this.mediaListenerEvent = mediaListenerEvent;
    }


    public void setVideoSizeChange(VideoSizeChange videoSizeChange) {
        this.videoSizeChange = videoSizeChange;
    }

    private void reTryContation() {
        // Allows up to three retries, each sending MSG_START again after 3000 ms. For example,
        // errors one to three raise reTryCount to 1, 2 and 3, and the fourth error reports
        // eventError instead. A stopped session neither retries nor reports.
        if (reTryCount < 3 && isInitState) {
            reTryCount++;
            mVideoHandler.sendEmptyMessageDelayed(MSG_START, 3000);
        } else {
            if (isInitState) {
                onError1(0, "请检查网络后重试", true);
            }
        }
    }

    private void onError1(int event, String msg, boolean errorFase) {
        LogUtils.i(TAG, "onError1    isInitState = " + isInitState);
        // Errors are not reported once the session has been stopped.
        if (mediaListenerEvent != null && isInitState) {
            mediaListenerEvent.eventError(errorFase, msg, event);
        }
    }


    /**
     * startTime is the wall-clock start of the running play period, or 0 when none is running;
     * playTime is the total so far in milliseconds.
     */
    private long startTime, playTime;//播放总时长

    public long getPlayOverTime(boolean reset) {
        // Adds the running period to playTime and starts a new one from now. With reset, the total
        // is returned and cleared, and startTime becomes 0, so time until the next
        // savePlayTime(true) isn't counted.
        savePlayTime(true);
        if (reset) {
            long currenttime = playTime;
            startTime = 0;
            playTime = 0;
            return currenttime;
        }
        return playTime;
    }

    private void savePlayTime(final boolean isPlay) {
        // For example, play at t=1000 sets startTime to 1000; a rendering event at t=4000 adds
        // 3000 and sets startTime to 4000; pause at t=6000 adds 2000, making playTime 5000, and
        // sets startTime to 0.
        if (isPlay) {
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

    @Override
    public boolean handleMessage(Message msg) {
        // The lock is on the class, so handling for every instance is serialized with any other
        // code that also locks IjkPlayerOnline.class.
        synchronized (IjkPlayerOnline.class) {
            switch (msg.what) {
                case MSG_START:
                    LogUtils.i(TAG, "<< handleMessage init " + isInitState);
                    // Skips a start queued before onStop, including a delayed retry.
                    if (isInitState) {
                        opendVideo();
                    }
                    break;
                case MSG_STOP:
                    LogUtils.i(TAG, "<< handleMessage stop " + isInitState + "   " + (mMediaPlayer != null));
                    release(true);
                    break;
            }
            return true;
        }
    }

    private void release(boolean cleartagState) {
        if (mMediaPlayer != null) {
            // Listeners are detached first, so the old player no longer reports into this
            // instance's state while it is being torn down.
            mMediaPlayer.resetListeners();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // Only a full stop through MSG_STOP resets the requested state as well.
            if (cleartagState) {
                mTargetState = STATE_IDLE;
            }
        }
        LogUtils.i( "release  " + cleartagState);
    }

}
